/*
 * Shows the premium upgrade screen, where a buy button starts the premium purchase through
 * BillingManager. The BillingManager is registered as an observer of this activity's lifecycle.
 * The button and a toast react to the premium setting in UserSettings rather than to the purchase
 * call itself. Analytics records when the screen is shown, when buy is pressed, and when premium
 * turns on after a press on this screen, plus a screen view on each resume.
 */
package fr.melteza.actionouverite.ui.why_not_free

import promo.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import base.BaseActivity
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.platform.BillingManager
import javax.inject.Inject
import settings.UserSettings

class WhyNotFreeActivity : BaseActivity() {

    @Inject
    lateinit var userSettings: UserSettings

    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var analytics: AnalyticsTracker

    /**
     * Separates a purchase made from this screen from a user who was already premium. It is not
     * saved in the instance state, so it resets to false when the activity is recreated.
     */
    private var buyClicked = false

    private lateinit var buyButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_why_not_free)
        setToolbarTitleRes(R.string.premium_title)
        lifecycle.addObserver(billingManager)

        buyButton = findViewById(R.id.buy_button)
        analytics.logWhyNotFreeShown()

        buyButton.setOnClickListener {
            buyClicked = true
            // The click only starts the purchase. The button changes later, when the premium
            // LiveData emits true.
            billingManager.purchasePremium(this)
            analytics.logWhyNotFreeBuyPressed()
        }

        // LiveData sends its current value when observation starts. An existing premium user
        // therefore sees the button disabled and the toast at once, with no purchase event logged
        // because buyClicked is still false.
        userSettings.premium.observe(this) { isPremium ->
            if (isPremium) {
                if (buyClicked) {
                    analytics.logWhyNotFreePurchased()
                }
                buyButton.isEnabled = false
                buyButton.text = getString(R.string.premium_version_enabled)
                Toast.makeText(this, R.string.premium_version_enabled, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(this, "Why Not Free?")
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, WhyNotFreeActivity::class.java))
        }
    }
}
