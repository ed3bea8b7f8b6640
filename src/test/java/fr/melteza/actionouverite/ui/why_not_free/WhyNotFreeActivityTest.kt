/*
 * Checks that tapping the buy button does nothing while there is no purchase: no screen starts, no
 * toast shows and the button stays enabled. Once a purchase reaches the billing manager, the
 * button turns disabled, shows the premium-enabled string and toasts the same string.
 */
package fr.melteza.actionouverite.ui.why_not_free

import android.widget.Button
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.app
import testsupport.deliverPurchase
import testsupport.idle
import testsupport.opened

@RunWith(RobolectricTestRunner::class)
class WhyNotFreeActivityTest {

    @Test
    fun premiumDisablesBuyButtonWithToast() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        WhyNotFreeActivity.start(settings)
        val screen = settings.opened(WhyNotFreeActivity::class.java)
        val buy = screen.findViewById<Button>(R.id.buy_button)

        buy.performClick()
        idle()
        assertNull(shadowOf(screen).nextStartedActivity)
        assertTrue(buy.isEnabled)
        assertNull(ShadowToast.getLatestToast())

        // deliverPurchase hands an acknowledged purchase to the billing listener and then idles,
        // so the screen's reaction is already applied when the asserts run.
        deliverPurchase(app)
        val enabled = screen.getString(R.string.premium_version_enabled)
        assertFalse(buy.isEnabled)
        assertEquals(enabled, buy.text)
        assertEquals(enabled, ShadowToast.getTextOfLatestToast())
    }
}
