/*
 * Shows the settings screen as a RecyclerView list fed by SettingsAdapter, with this activity as
 * the listener that turns a selected Setting into navigation to another screen or into opening the
 * contact page in a browser. The options menu adds two actions: opening the Ogury consent editor
 * and opening the privacy policy URL. Both URL actions build a VIEW intent and log any exception
 * instead of letting it crash the screen. analytics and userSettings must be assigned before
 * onResume and the contact action use them.
 */
package fr.melteza.actionouverite.ui.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.ogury.cm.OguryChoiceManager
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Setting
import fr.melteza.actionouverite.ui.categories.CategoriesActivity
import fr.melteza.actionouverite.ui.players.PlayersActivity
import fr.melteza.actionouverite.ui.premium.PremiumActivity
import fr.melteza.actionouverite.ui.rate.RateActivity
import fr.melteza.actionouverite.ui.settings.game.GameSettingsActivity
import logging.Logger
import settings.UserSettings
import settingslist.SettingsAdapter
import promo.AnalyticsTracker

class SettingsActivity : BaseActivity(), SettingsAdapter.SettingListener {

    companion object {

        /**
         * Launches this screen from any activity without extra data.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, SettingsActivity::class.java))
        }
    }

    lateinit var analytics: AnalyticsTracker
    lateinit var userSettings: UserSettings

    private fun sendContactEmail() {
        try {
            // Format arguments fill the contact URL string in order: lowercase language code,
            // package name, two literal values, device model, SDK level, and 1 or 0 for premium
            // status.
            val lang = getString(R.string.lang).lowercase()
            val isPremium = userSettings.isPremiumUser()
            val url = getString(
                R.string.contact_page_url,
                lang,
                packageName,
                30,
                "1.6.6",
                Build.MODEL,
                Build.VERSION.SDK_INT,
                if (isPremium) 1 else 0
            )
            // If no app can handle the VIEW intent, startActivity throws and the catch below logs
            // it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
            Logger.log(e)
        }
    }

    private fun openPrivacyPolicy() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))))
        } catch (e: Exception) {
            Logger.log(e)
        }
    }

    override fun onSettingSelected(setting: Setting) {
        when (setting) {
            Setting.PLAYERS -> PlayersActivity.start(this)
            Setting.CATEGORIES -> CategoriesActivity.start(this)
            Setting.GAME -> GameSettingsActivity.start(this)
            Setting.PREMIUM -> PremiumActivity.start(this)
            Setting.RATE_US -> RateActivity.start(this)
            // Any other Setting value is ignored.
            Setting.CONTACT_US -> sendContactEmail()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        setToolbarTitleRes(R.string.settings_title)

        val settingsAdapter = SettingsAdapter(this)
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.settings_list).apply {
            this.layoutManager = layoutManager
            adapter = settingsAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_settings, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_consent_manager -> {
                // The consent result goes to ConsentListener; returning true marks the menu item
                // as handled.
                OguryChoiceManager.edit(this, ConsentListener())
                true
            }
            R.id.action_privacy_policy -> {
                openPrivacyPolicy()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(this, "Settings")
    }
}
