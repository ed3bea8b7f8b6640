/*
 * Checks when RatePolicy lets the rate dialog show, driving it through the preferences the app
 * uses. With no choice stored, it needs five counted actions and 30 finished dares, and
 * shouldShowRate(true) is refused in that same state. After LATER it waits a full day from the
 * stored time, and after RATE it stays off. The second test shows that five actions is the
 * threshold. It also shows that the resource flag developer_presentation_rate_enabled, when false,
 * turns the policy off in an otherwise due state.
 */
package app.ratedialog

import android.content.ContextWrapper
import android.content.res.Resources
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.RateDialogAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit
import testsupport.app

@RunWith(RobolectricTestRunner::class)
class RatePolicyTest {

    @Test
    fun rulesOfEachChoice() {
        val prefs = app.appPreferences
        val policy = app.ratePolicy
        repeat(5) { policy.incrementActions() }
        // NONE: needs 30 finished dares
        repeat(29) { prefs.incrementFinishedDares() }
        assertEquals(false, policy.shouldShowRate(false))
        prefs.incrementFinishedDares()
        assertEquals(true, policy.shouldShowRate(false))
        // Passing true refuses the dialog even though the counters are due.
        assertEquals(false, policy.shouldShowRate(true))
        // LATER: a day after the choice
        prefs.setRateDialogAction(RateDialogAction.LATER)
        // 23 hours after LATER is too soon; 24 hours (TimeUnit.DAYS.toMillis(1)) is enough.
        prefs.setRateDialogActionTime(System.currentTimeMillis() - TimeUnit.HOURS.toMillis(23))
        assertEquals(false, policy.shouldShowRate(false))
        prefs.setRateDialogActionTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
        assertEquals(true, policy.shouldShowRate(false))
        prefs.setRateDialogAction(RateDialogAction.RATE)
        assertEquals(false, policy.shouldShowRate(false))
    }

    @Test
    fun sessionCountAndFlag() {
        repeat(30) { app.appPreferences.incrementFinishedDares() }
        repeat(4) { app.ratePolicy.incrementActions() }
        assertEquals(false, app.ratePolicy.shouldShowRate(false))
        app.ratePolicy.incrementActions()
        assertEquals(true, app.ratePolicy.shouldShowRate(false))

        // The same state with developer_presentation_rate_enabled false
        val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getBoolean(id: Int) = id != R.bool.developer_presentation_rate_enabled && super.getBoolean(id)
        }
        val off = RatePolicy(object : ContextWrapper(app) { override fun getResources() = res }, app.appPreferences)
        repeat(5) { off.incrementActions() }
        assertEquals(false, off.shouldShowRate(false))
    }
}
