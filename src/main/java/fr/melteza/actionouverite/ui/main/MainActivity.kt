/*
 * Hosts the main layout and runs startup work in onCreate: it builds MainViewModel, attaches the
 * billing manager to this activity's lifecycle, fetches remote config and then applies the update
 * reminder settings and refreshes the menu's cross-promo label, and shows the Ogury consent
 * request before ads are initialized. Purchases are queried again on each resume, and activity
 * results are passed on to the share helper.
 */
package fr.melteza.actionouverite.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.ogury.cm.OguryChoiceManager
import com.ogury.cm.OguryConsentListener
import com.ogury.core.OguryError
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.platform.BillingManager
import fr.melteza.actionouverite.ui.menu.MenuFragment
import fr.melteza.actionouverite.ui.widget.UpdateReminder
import promo.RemoteConfigHelper
import promo.ShareHelper
import ads.AdManager
import base.BaseActivity
import dagger.Lazy
import settings.UserSettings
import javax.inject.Inject

class MainActivity: BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var remoteConfig: RemoteConfigHelper
    @Inject lateinit var updateReminder: Lazy<UpdateReminder>
    @Inject lateinit var userSettings: UserSettings
    @Inject lateinit var socialShare: Lazy<ShareHelper>
    @Inject lateinit var adManager: AdManager
    @Inject lateinit var billingManager: BillingManager

    private lateinit var mainViewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)

        mainViewModel = ViewModelProvider(this, viewModelFactory).get(MainViewModel::class.java)

        // As a lifecycle observer, billingManager receives this activity's lifecycle events
        // itself, so nothing here stops or releases it.
        lifecycle.addObserver(billingManager)

        // Everything in this block runs only when the fetch callback fires, so values read from
        // remoteConfig here are the fetched ones; the Lazy UpdateReminder is first created by
        // get() inside this callback.
        remoteConfig.fetchRemoteConfig {
            updateReminder.get().loadConfig(remoteConfig.getUpdateReminder())
            updateReminder.get().checkForUpdate()

            // Update menu fragment
            val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            // Only the first child fragment of the nav host is checked, so the label changes only
            // when the menu is the screen on display at that moment.
            val currentFragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
            if (currentFragment is MenuFragment) {
                currentFragment.updateCrossPromoText()
            }
        }

        // Keep the layout in place when the soft keyboard opens
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // Both callbacks initialize ads, so ads start after the consent flow ends, whether it
        // finishes with an answer or with an error.
        OguryChoiceManager.ask(this, object: OguryConsentListener {
            override fun onComplete(answer: OguryChoiceManager.Answer) {
                adManager.initialize()
            }

            override fun onError(error: OguryError) {
                adManager.initialize()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the one right after onCreate, so purchase state is read
        // again each time the activity returns to the foreground.
        billingManager.queryPurchases()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        socialShare.get().onActivityResult(requestCode, resultCode, data)
    }
}
