/*
 * Joins the user's premium flag and the billing manager's SKU details into one LiveData pair
 * through LiveDataCombiner, then maps each emitted pair to a PremiumState that observers read from
 * premiumState.
 */
package app.premium

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.SkuDetails
import fr.melteza.actionouverite.model.PremiumState
import fr.melteza.actionouverite.platform.BillingManager
import settings.UserSettings
import util.LiveDataCombiner

/**
 * Maps the user's premium flag and the billing SKU details to a [PremiumState].
 */
class PremiumViewModel(
    userSettings: UserSettings,
    billingManager: BillingManager
) : ViewModel() {

    private val combinedSource: LiveData<Pair<Boolean, SkuDetails?>> = LiveDataCombiner.combine(
            userSettings.premium,
            billingManager.getSkuDetails()
    )

    val premiumState: LiveData<PremiumState> = Transformations.map(combinedSource) { toPremiumState(it) }

    private fun toPremiumState(pair: Pair<Boolean, SkuDetails?>): PremiumState {
        val (isPremium, skuDetails) = pair

        // A premium user gets Premium whatever the SKU details are; otherwise the details,
        // possibly null, are passed unchanged inside NotPremium.
        return if (isPremium) {
            PremiumState.Premium
        } else {
            PremiumState.NotPremium(skuDetails)
        }


    }


}
