/*
 * Checks the sheet that asks for premium, shown from the settings screen. Showing it twice through
 * the same fragment manager yields one dialog. Its buy button starts nothing here, and its
 * why-not-free button opens WhyNotFreeActivity. A delivered purchase closes it and shows a
 * premium-enabled toast.
 */
package fr.melteza.actionouverite.ui.dialog

import android.widget.Button
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.settings.SettingsActivity
import fr.melteza.actionouverite.ui.why_not_free.WhyNotFreeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.app
import testsupport.deliverPurchase
import testsupport.idle

@RunWith(RobolectricTestRunner::class)
class PremiumRequiredBottomSheetDialogFragmentTest {

    @Test
    fun sheetShowsOnceOpensWhyNotFreeAndClosesOnPremium() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Two show calls still leave one shown dialog, so a second call adds nothing while the
        // sheet is up.
        repeat(2) {
            PremiumRequiredBottomSheetDialogFragment.show(activity.supportFragmentManager)
            idle()
        }
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)

        // No SKU details on this host: the purchase attempt buys nothing and starts nothing.
        sheet.findViewById<Button>(R.id.buy_button).performClick()
        idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(sheet.isShowing)

        sheet.findViewById<Button>(R.id.why_not_free).performClick()
        assertEquals(WhyNotFreeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // The purchase closes the sheet without any click, and the screen toasts that premium is
        // enabled.
        deliverPurchase(app)
        assertFalse(sheet.isShowing)
        assertEquals(activity.getString(R.string.premium_version_enabled), ShadowToast.getTextOfLatestToast())
    }
}
