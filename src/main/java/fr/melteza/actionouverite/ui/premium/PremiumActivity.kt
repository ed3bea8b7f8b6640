/*
 * Shows the premium offer and lets the user buy it through BillingManager. The view model's
 * premiumState picks the view: NotPremium shows the buy button with its price, and Premium shows
 * the purchased label. BillingManager is added as a lifecycle observer, so it follows this
 * activity's lifecycle events.
 */
package fr.melteza.actionouverite.ui.premium

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import com.android.billingclient.api.SkuDetails
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.PremiumState
import fr.melteza.actionouverite.platform.BillingManager
import kotlinx.android.synthetic.main.activity_premium.*
import app.premium.PremiumViewModel
import settings.UserSettings
import promo.AnalyticsTracker

class PremiumActivity : BaseActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var analytics: AnalyticsTracker
    lateinit var billingManager: BillingManager

    lateinit var premiumPreferences: UserSettings

    private lateinit var viewModel: PremiumViewModel

    companion object {

        fun start(activity: Activity) {
            val intent = Intent(activity, PremiumActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)

        setToolbarTitleRes(R.string.premium_title)

        viewModel = ViewModelProvider(this, viewModelFactory).get(PremiumViewModel::class.java)
        // Registering here makes the billing manager receive this activity's lifecycle callbacks,
        // from onCreate onward.
        lifecycle.addObserver(billingManager)

        viewModel.premiumState.observe(this, Observer { premiumState ->
            when (premiumState) {
                is PremiumState.NotPremium -> {
                    showPrice(premiumState.premiumDetails)
                    // INVISIBLE rather than GONE keeps both views' space in the layout, so
                    // swapping them does not shift anything.
                    buyPremiumButton.visibility = View.VISIBLE
                    premiumPurchasedTextView.visibility = View.INVISIBLE
                }
                is PremiumState.Premium -> {
                    buyPremiumButton.visibility = View.INVISIBLE
                    premiumPurchasedTextView.visibility = View.VISIBLE
                }
            }
        })

        buyPremiumButton.setOnClickListener {
            billingManager.purchasePremium(this)
        }

        mockPurchaseButton.visibility = View.GONE
        mockPurchaseButton.setOnClickListener {
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(this, "Premium")
    }

    private fun showPrice(details: SkuDetails?) {
        // If no SkuDetails are known yet, the button keeps its layout text and shows no price.
        details?.let {
            buyPremiumButton.text = getString(R.string.premium_buy_button_price, details.price)
        }
    }
}
