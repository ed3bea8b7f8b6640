package testsupport

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import fr.melteza.actionouverite.App
import fr.melteza.actionouverite.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPausedLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

val app: App get() = RuntimeEnvironment.getApplication() as App

/** Runs what is due on the main thread, [ms] later. */
fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Runs the main looper until [done] (work that hops through other threads); fails after 60 s. */
fun waitFor(done: () -> Boolean) {
    val looper = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
    val end = System.nanoTime() + 60_000_000_000L
    while (true) {
        looper.idle()
        if (done()) return
        check(System.nanoTime() < end) { "timed out" }
        looper.poll(100)
    }
}

/** The main screen, as the launcher starts it. */
fun mainScreen(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** The screen this one has just started, built from the intent it started. */
fun <T : Activity> Activity.opened(screen: Class<T>): T {
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(screen.name, intent?.component?.className)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/** Row [i] of the list, scrolled into view. */
fun RecyclerView.row(i: Int): View {
    scrollToPosition(i)
    idle()
    return findViewHolderForAdapterPosition(i)!!.itemView
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun View.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** The text of the toast shown since the last call. */
fun toast(): String? = ShadowToast.getTextOfLatestToast().also { ShadowToast.reset() }

/** The analytics hits logged so far that contain [part]. */
fun hits(part: String) = ShadowLog.getLogsForTag("GAv4").count { part in it.msg }
