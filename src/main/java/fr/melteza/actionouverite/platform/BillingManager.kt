/*
 * Wraps the Play Billing client for a single in-app product that removes ads, and ties the client
 * to lifecycle owners. onCreate builds and connects the client for the first owner, and onDestroy
 * closes it after the last one, counted by activeCount. Once setup succeeds, it fetches product
 * details into a LiveData that purchasePremium reads, and it queries existing purchases. Purchases
 * from queries or from the purchase flow pass through processPurchases, which acknowledges
 * unacknowledged ones. Then, on the main thread, it grants premium via UserSettings and tells
 * UserSettings that processing finished.
 */
package fr.melteza.actionouverite.platform

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import logging.Logger
import settings.UserSettings

class BillingManager(
    private val app: Application,
    private val userSettings: UserSettings
) : DefaultLifecycleObserver, PurchasesUpdatedListener,
    BillingClientStateListener, PurchasesResponseListener {

    /**
     * Assigned in the first onCreate; calling queryPurchases before then throws because the
     * property is uninitialized.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Number of lifecycle owners created but not yet destroyed; all of them share one client.
     */
    private var activeCount = 0

    /**
     * Holds the ads-removal product details once fetched; its value is null until then.
     */
    private val skuDetails = MutableLiveData<SkuDetails>()

    fun getSkuDetails(): LiveData<SkuDetails> = skuDetails

    /**
     * Calls made before the details arrive only log and return, so no purchase flow starts.
     */
    fun purchasePremium(activity: Activity) {
        val premiumDetails = skuDetails.value
        if (premiumDetails == null) {
            Logger.debug("lifetimePremiumDetails not initialized yet")
            return
        }
        launchBillingFlow(activity, premiumDetails)
    }

    /**
     * Each query answers asynchronously in onQueryPurchasesResponse, so one call can run
     * processPurchases twice, once for in-app purchases and once for subscriptions.
     */
    fun queryPurchases() {
        Logger.debug("queryPurchasesAsync called")
        if (!billingClient.isReady) {
            Logger.debug("billingClient not ready")
            return
        }
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this)
        if (isSubscriptionSupported()) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Example: two creates give 2; the first destroy leaves 1 and returns, and the second
        // reaches 0 and closes the client.
        activeCount--
        Logger.debug("destroy - activeCount = $activeCount")
        if (activeCount > 0) return
        if (billingClient.isReady) {
            Logger.debug("BillingClient can only be used once -- closing")
            billingClient.endConnection()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        activeCount++
        Logger.debug("create - activeCount = $activeCount")
        // Later owners reuse the client built by the first.
        if (activeCount > 1) return
        // enablePendingPurchases lets PENDING purchases reach processPurchases, where they are
        // only logged.
        billingClient = BillingClient.newBuilder(app.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        startConnectionIfNeeded()
    }

    override fun onBillingServiceDisconnected() {
        Logger.debug("onBillingServiceDisconnected")
        // Reconnects whenever the service drops; startConnectionIfNeeded skips this if the client
        // reports ready.
        startConnectionIfNeeded()
    }

    override fun onBillingSetupFinished(response: BillingResult) {
        Logger.debug("onBillingSetupFinished: ${response.responseCode}")
        when (response.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // The subscription query uses an empty list, so only the ads-removal details can
                // ever be posted.
                querySkuDetails(BillingClient.SkuType.INAPP, SkuLists.adsSkus)
                querySkuDetails(BillingClient.SkuType.SUBS, SkuLists.emptySkus)
                queryPurchases()
            }
            else -> Logger.debug(response.debugMessage)
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Logger.debug("onPurchasesUpdated, response code: ${billingResult.responseCode}")
        when (billingResult.responseCode) {
            // An OK result with a null list is ignored.
            BillingClient.BillingResponseCode.OK -> purchases?.let { processPurchases(it) }
            // Re-queries purchases so that an already owned product still leads to a grant.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Logger.warn("The user already owns this item")
                queryPurchases()
            }
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> startConnectionIfNeeded()
            else -> Logger.error(billingResult.debugMessage)
        }
    }

    override fun onQueryPurchasesResponse(response: BillingResult, purchases: MutableList<Purchase>) {
        processPurchases(purchases)
    }

    // Returns true when a new connection was started
    private fun startConnectionIfNeeded(): Boolean =
        (!billingClient.isReady).also { if (it) {
            Logger.debug("BillingClient: Start connection...")
            // The outcome arrives later in onBillingSetupFinished or onBillingServiceDisconnected.
            billingClient.startConnection(this)
        }}

    private fun querySkuDetails(skuType: String, skuList: List<String>) {
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(skuType).build()
        Logger.debug("querySkuDetailsAsync for $skuType")
        billingClient.querySkuDetailsAsync(params) { response: BillingResult, skuDetailsList: List<SkuDetails?>? ->
            when (response.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    // Null or empty lists are skipped, and only the entry whose sku equals ADS is
                    // kept.
                    if (skuDetailsList != null && skuDetailsList.isNotEmpty()) {
                        for (skuDetails in skuDetailsList) {
                            Logger.debug("${skuDetails!!.sku} fetched")
                            when (skuDetails.sku) {
                                // postValue can be called from any thread and delivers the value
                                // on the main thread.
                                SkuLists.ADS -> this.skuDetails.postValue(skuDetails)
                            }
                        }
                    }
                }
                else -> Logger.error(response.debugMessage)
            }
        }
    }

    private fun processPurchases(purchases: List<Purchase>) {
        Logger.debug("processPurchases called")
        for (purchase in purchases) {
            // Purchases in any other state are ignored.
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> handlePurchase(purchase)
                Purchase.PurchaseState.PENDING -> Logger.debug("Received a pending purchase of SKUs: ${purchase.skus}")
            }
        }

        // Main-thread messages run in posting order, so grants for purchases that were already
        // acknowledged run before this. Grants that wait on acknowledgement may run after it.
        Handler(Looper.getMainLooper()).post { onPurchasesProcessed() }
    }

    private fun onPurchasesProcessed() {
        userSettings.onPurchasesProcessed()
    }

    private fun handlePurchase(purchase: Purchase) {
        // Acknowledged purchases are granted directly; others are acknowledged first, and only an
        // OK acknowledgement leads to a grant.
        if (purchase.isAcknowledged) disburseEntitlement(purchase)
        else {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult -> onAcknowledgeResult(purchase, billingResult) }
        }
    }

    private fun disburseEntitlement(purchase: Purchase) {
        Logger.debug("disburseNonConsumableEntitlement $purchase")

        // The grant is posted so that UserSettings is always updated on the main thread.
        Handler(Looper.getMainLooper()).post { grantPremium(purchase) }
    }

    private fun onAcknowledgeResult(purchase: Purchase, billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> disburseEntitlement(purchase)
            else -> Logger.debug("acknowledgeNonConsumablePurchasesAsync response is ${billingResult.debugMessage}")
        }
    }

    private fun grantPremium(purchase: Purchase) {
        // Purchases without the ads-removal SKU grant nothing.
        if (purchase.skus.contains(SkuLists.ADS)) userSettings.onPremiumPurchased(purchase)
    }

    /**
     * Returns true only on OK; a disconnect starts a reconnect and returns false.
     */
    private fun isSubscriptionSupported(): Boolean {
        val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        var succeed = false
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> startConnectionIfNeeded()
            BillingClient.BillingResponseCode.OK -> succeed = true
            else -> Logger.error("isSubscriptionSupported() error: " + billingResult.debugMessage)
        }
        return succeed
    }

    private fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) {
        val flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
        billingClient.launchBillingFlow(activity, flowParams)
    }

    /**
     * Ads SKUs list
     */
    private object SkuLists {

        /**
         * The product id used by the details query, the details filter and the grant check.
         */
        const val ADS = "ads_removal"
        val adsSkus = listOf(ADS)
        val emptySkus = listOf<String>()
    }
}
