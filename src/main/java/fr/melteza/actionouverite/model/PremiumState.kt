/*
 * Premium status: not premium carries optional purchase details, premium carries none.
 */
package fr.melteza.actionouverite.model

import com.android.billingclient.api.SkuDetails

sealed class PremiumState {
    data class NotPremium(val premiumDetails: SkuDetails?) : PremiumState()
    object Premium : PremiumState()
}
