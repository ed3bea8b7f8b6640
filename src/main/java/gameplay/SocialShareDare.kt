/*
 * Each check combines a stored "already shown" flag with the shared count of finished dares. The
 * rate-app check also needs a remote switch. The thresholds are 10, 20 and 30, so at 25 finished
 * dares the rate-app and share dares can be due but the tweet dare cannot. This class only reads
 * these values.
 */
package gameplay

import promo.RemoteConfigHelper
import settings.AppPreferences

/**
 * When the special dares (rate the app, share, tweet) are due: each one once, after some finished
 * dares.
 */
class SocialShareDare(
    private val appPreferences: AppPreferences,
    private val remoteConfig: RemoteConfigHelper
) {

    fun shouldShowRateAppDare(): Boolean =
        remoteConfig.isRateAppDareEnabled() && !appPreferences.isRateAppDareShown() &&
            appPreferences.getPreviousActionsCount() >= RATE_APP_DARE_MIN_DARES

    fun shouldShowShareDare(): Boolean =
        !appPreferences.isShareDareShown() && appPreferences.getPreviousActionsCount() >= SHARE_DARE_MIN_DARES

    fun shouldShowTwitterDare(): Boolean =
        !appPreferences.isTwitterDareShown() && appPreferences.getPreviousActionsCount() >= TWITTER_DARE_MIN_DARES

    fun rateAppDareText(): String = remoteConfig.getRateAppDareText()

    companion object {
        const val RATE_APP_DARE_MIN_DARES = 10
        const val SHARE_DARE_MIN_DARES = 20
        const val TWITTER_DARE_MIN_DARES = 30
    }
}
