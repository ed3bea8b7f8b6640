package ads

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import promo.RemoteConfigHelper
import settings.UserSettings
import java.util.concurrent.TimeUnit

/**
 * Interstitial ads: never for premium users, at most one per
 * [RemoteConfigHelper.getInterstitialCapping] seconds.
 */
class AdManager(
    private val context: Context,
    private val userSettings: UserSettings,
    private val remoteConfig: RemoteConfigHelper
) {

    private var interstitialAd: InterstitialAd? = null
    private var lastShownTime = 0L

    /** Starts the ad SDK and loads the first interstitial; the next one loads when it is closed. */
    fun initialize() {
        MobileAds.initialize(context)
        val ad = InterstitialAd(context)
        ad.adUnitId = INTERSTITIAL_AD_UNIT_ID
        ad.adListener = object : AdListener() {
            override fun onAdClosed() {
                ad.loadAd(AdRequestFactory.create())
            }
        }
        ad.loadAd(AdRequestFactory.create())
        interstitialAd = ad
    }

    /** Returns true only when an ad was shown. */
    fun showInterstitial(): Boolean {
        val ad = interstitialAd
        val now = System.currentTimeMillis()
        if (userSettings.isPremiumUser() || ad == null || !ad.isLoaded ||
            now - lastShownTime < TimeUnit.SECONDS.toMillis(remoteConfig.getInterstitialCapping())
        ) {
            return false
        }
        ad.show()
        lastShownTime = now
        return true
    }

    companion object {
        /** Placeholder unit id (the ad SDK's test interstitial). */
        private const val INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712"
    }
}
