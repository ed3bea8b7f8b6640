/*
 * Wraps Firebase Remote Config so the rest of the app reads flags and promotional strings through
 * typed getters. The constructor sets a one-hour minimum fetch interval and loads defaults from an
 * XML resource. fetchRemoteConfig then fetches and activates server values and calls back whether
 * or not that worked. Getters read whatever values are active at call time, so a read made before
 * activation returns the defaults.
 */
package promo

import android.content.Context

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import fr.melteza.actionouverite.enfants.R

import logging.Logger

class RemoteConfigHelper(context: Context) {

    private val context: Context
    private val firebaseRemoteConfig: FirebaseRemoteConfig

    init {
        this.context = context
        this.firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // 3600 seconds is one hour. A fetchAndActivate call within that window reuses cached
        // values instead of contacting the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build()
        this.firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // Both setup calls are asynchronous. A getter that runs before they finish may see the
        // library's built-in defaults (empty string, 0, false) rather than the XML ones.
        this.firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    fun getFacebookShareDareUrl(): String {
        return this.firebaseRemoteConfig.getString("facebook_share_dare_url")
    }

    fun getInterstitialCapping(): Long {
        return this.firebaseRemoteConfig.getLong("interstitial_capping")
    }

    fun getMenuCrossPromo(): String {
        return this.firebaseRemoteConfig.getString("menu_cross_promo")
    }

    fun getRateAppDareText(): String {
        return this.firebaseRemoteConfig.getString("rate_app_dare_text")
    }

    fun getShareText(): String {
        val shareText = this.firebaseRemoteConfig.getString("share_text")
        // Example: a stored value with the two characters backslash and n between "Hi" and "there"
        // comes back as two lines.
        return normalizeNewlines(shareText)
    }

    fun getTwitterShareDareUrl(): String {
        return this.firebaseRemoteConfig.getString("twitter_share_dare_url")
    }

    fun getUpdateReminder(): String {
        return this.firebaseRemoteConfig.getString("update_reminder")
    }

    fun fetchRemoteConfig(callback: () -> Unit) {
        this.firebaseRemoteConfig
                .fetchAndActivate()
                .addOnCompleteListener { task -> onFetchCompleted(callback, task) }
    }

    fun isRateAppDareEnabled(): Boolean {
        return this.firebaseRemoteConfig.getBoolean("rate_app_dare_enabled")
    }

    // Remote values store line breaks as the literal two characters "\n"
    private fun normalizeNewlines(text: String): String {
        return text.replace("\\n", "\n")
    }

    companion object {
        /**
         * Kept static because it only needs the callback. It logs the outcome and then calls the
         * callback exactly once on both branches, so callers carry on with the current values even
         * after a failed fetch.
         */
        private fun onFetchCompleted(callback: () -> Unit, task: Task<*>) {
            if (task.isSuccessful) {
                Logger.log("Remote Config fetch succeed")
            } else {
                Logger.log("Remote Config fetch failed")
            }
            callback.invoke()
        }
    }

}
