/*
 * Checks that only one kind of purchase makes the user premium. Opening PremiumActivity starts
 * billing setup, which here ends with BILLING_UNAVAILABLE and leaves both the user settings and
 * the premium view model unpaid. A purchase in state 4 or for another SKU changes nothing. The
 * purchase that deliverPurchase sends by default sets premium in the settings and moves
 * premiumState to Premium.
 */
package fr.melteza.actionouverite.platform

import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import app.premium.PremiumViewModel
import fr.melteza.actionouverite.model.PremiumState
import fr.melteza.actionouverite.ui.premium.PremiumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import testsupport.deliverPurchase
import testsupport.purchase
import testsupport.app
import testsupport.idle

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {

    @Test
    fun onlyAPurchasedAcknowledgedAdsRemovalMakesPremium() {
        // The screen starts billing setup; with no store app it ends unpaid.
        val activity = Robolectric.buildActivity(PremiumActivity::class.java).setup().get()
        idle()
        // The setup result is read from the log under this tag, in this exact message format.
        assertTrue(ShadowLog.getLogsForTag("ActionOuVerite").any {
            it.msg == "onBillingSetupFinished: ${BillingClient.BillingResponseCode.BILLING_UNAVAILABLE}" })
        // Using the activity as owner with its own factory returns the same view model instance
        // the screen uses.
        val state = ViewModelProvider(activity, activity.viewModelFactory).get(PremiumViewModel::class.java).premiumState
        assertEquals(false, app.userSettings.premium.value)
        assertEquals(PremiumState.NotPremium(null), state.value)

        deliverPurchase(app, purchase(state = 4))
        deliverPurchase(app, purchase(sku = "other_sku"))
        assertEquals(false, app.userSettings.premium.value)
        assertEquals(PremiumState.NotPremium(null), state.value)

        deliverPurchase(app)
        assertEquals(true, app.userSettings.premium.value)
        assertTrue(app.userSettings.isPremiumUser())
        assertEquals(PremiumState.Premium, state.value)
    }
}
