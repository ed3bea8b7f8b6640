/*
 * A banner ad container that hides itself for premium users. Building the view injects
 * UserSettings from the application's component and adds an AdView pinned to the bottom. While the
 * view is attached to a window it observes the premium setting with observeForever. Each false
 * value makes the view visible and requests a new ad, and each true value hides it (GONE).
 * Detaching destroys the AdView and removes the observer. Because observeForever is not tied to
 * any lifecycle, removing the observer on detach is the only thing that stops it.
 */
package fr.melteza.actionouverite.ui.widget

import ads.AdRequestFactory
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import fr.melteza.actionouverite.App
import fr.melteza.actionouverite.enfants.R
import javax.inject.Inject
import logging.Logger
import settings.UserSettings

class AdBannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    @Inject
    lateinit var userSettings: UserSettings

    private lateinit var bannerView: AdView

    /**
     * Runs on every emission. Two false values in a row therefore load two ad requests.
     */
    private val premiumObserver = Observer<Boolean> { isPremium ->
        if (isPremium) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            bannerView.loadAd(AdRequestFactory.create())
        }
    }

    init {
        setupBannerView()
    }

    private fun setupBannerView() {
        // The application context must be App, otherwise this cast throws a ClassCastException
        // during inflation.
        val app = context.applicationContext as App
        // userSettings is lateinit, so this injection has to happen before onAttachedToWindow
        // reads it.
        app.appComponent().inject(this)

        // Keeps space for the banner before any ad has loaded.
        minimumHeight = context.resources.getDimensionPixelSize(R.dimen.banner_min_height)
        bannerView = AdView(context)
        bannerView.adSize = AdSize.BANNER
        bannerView.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.BOTTOM
        addView(bannerView, layoutParams)
        // The listener only logs the mediation adapter class name. responseInfo can be null, and
        // then the log shows null.
        bannerView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                Logger.debug("Banner adapter class name: ${bannerView.responseInfo?.mediationAdapterClassName}")
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On registration the observer receives the current premium value right away, which sets
        // visibility and may load an ad.
        userSettings.premium.observeForever(premiumObserver)
    }

    override fun onDetachedFromWindow() {
        bannerView.destroy()
        userSettings.premium.removeObserver(premiumObserver)
        super.onDetachedFromWindow()
    }
}
