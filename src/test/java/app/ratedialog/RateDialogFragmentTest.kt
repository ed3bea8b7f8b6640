package app.ratedialog

import android.os.Looper
import android.widget.Button
import org.robolectric.RuntimeEnvironment
import fr.melteza.actionouverite.App
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.RateDialogAction
import fr.melteza.actionouverite.ui.rate.RateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RateDialogFragmentTest {

    private val prefs = (RuntimeEnvironment.getApplication() as App).appPreferences
    private val activity = Robolectric.buildActivity(RateActivity::class.java).setup().get()

    private fun show() = RateDialogFragment.newInstance("game").also {
        it.show(activity.supportFragmentManager, "rate")
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun click(dialog: RateDialogFragment, id: Int) {
        dialog.requireDialog().findViewById<Button>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, dialog.isAdded)
    }

    @Test
    fun rateOpensTheStoreAndLaterWaits() {
        val dialog = show()
        dialog.requireDialog().onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, dialog.dialog?.isShowing)

        shadowOf(activity).clearNextStartedActivities()
        val before = System.currentTimeMillis()
        click(dialog, R.id.anotherRateButton)
        assertEquals("market://details?id=fr.melteza.actionouverite.enfants",
            shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(RateDialogAction.RATE, prefs.getRateDialogAction())
        assertTrue(prefs.getRateDialogActionTime() in before..System.currentTimeMillis())

        click(show(), R.id.anotherLaterButton)
        assertEquals(RateDialogAction.LATER, prefs.getRateDialogAction())
    }
}
