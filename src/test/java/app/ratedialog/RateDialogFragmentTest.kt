/*
 * Checks the rate dialog's two buttons against the stored preferences. Back presses leave the
 * dialog open. The rate button starts a view intent for this app's store page and records RATE
 * with a time taken during the click. The later button records LATER. After each click, the
 * helpers require that the dialog removed itself.
 */
package app.ratedialog

import android.widget.Button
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
import testsupport.app
import testsupport.idle

@RunWith(RobolectricTestRunner::class)
class RateDialogFragmentTest {

    private val prefs = app.appPreferences
    private val activity = Robolectric.buildActivity(RateActivity::class.java).setup().get()

    private fun show() = RateDialogFragment.newInstance("game").also {
        it.show(activity.supportFragmentManager, "rate")
        idle()
    }

    private fun click(dialog: RateDialogFragment, id: Int) {
        dialog.requireDialog().findViewById<Button>(id).performClick()
        idle()
        assertEquals(false, dialog.isAdded)
    }

    @Test
    fun rateOpensTheStoreAndLaterWaits() {
        val dialog = show()
        dialog.requireDialog().onBackPressed()
        idle()
        assertEquals(true, dialog.dialog?.isShowing)

        // Clearing earlier started activities makes nextStartedActivity below return the one the
        // rate button started.
        shadowOf(activity).clearNextStartedActivities()
        val before = System.currentTimeMillis()
        click(dialog, R.id.anotherRateButton)
        assertEquals("market://details?id=fr.melteza.actionouverite.enfants",
            shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(RateDialogAction.RATE, prefs.getRateDialogAction())
        // The stored time must lie between the moment before the click and now, so it is taken
        // during the click.
        assertTrue(prefs.getRateDialogActionTime() in before..System.currentTimeMillis())

        click(show(), R.id.anotherLaterButton)
        assertEquals(RateDialogAction.LATER, prefs.getRateDialogAction())
    }
}
