package testsupport

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import fr.melteza.actionouverite.App

/** A store purchase of [sku] as Play Billing reports it (purchaseState 0 = purchased, 4 = pending). */
fun purchase(sku: String = "ads_removal", state: Int = 0, acknowledged: Boolean = true) = Purchase(
    """{"orderId":"GPA.1","packageName":"fr.melteza.actionouverite.enfants","productId":"$sku",
       "purchaseTime":1,"purchaseState":$state,"purchaseToken":"token","acknowledged":$acknowledged}""",
    "signature")

/** What the store does once a person has paid: hands the purchase to the app's purchase listener. */
fun deliverPurchase(app: App, purchase: Purchase = purchase()) {
    val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
    app.billingManager.onPurchasesUpdated(ok, listOf(purchase))
    idle()
}
