package settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase

/**
 * The user's premium flag, persisted in SharedPreferences and exposed as LiveData.
 */
class UserSettings(context: Context) {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    private val premiumData = MutableLiveData(prefs.getBoolean(KEY_PREMIUM, false))

    val premium: LiveData<Boolean> = premiumData

    fun isPremiumUser(): Boolean = premiumData.value == true

    /** Called on the main thread once a premium purchase is acknowledged. */
    fun onPremiumPurchased(purchase: Purchase) {
        prefs.edit().putBoolean(KEY_PREMIUM, true).apply()
        premiumData.value = true
    }

    /** Called on the main thread after a batch of purchases is processed; the flag is already up to date. */
    fun onPurchasesProcessed() {
    }

    companion object {
        private const val PREFS_NAME = "user_settings"
        private const val KEY_PREMIUM = "premium"
    }
}
