package fr.melteza.actionouverite

import android.app.Application
import androidx.core.provider.FontRequest
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import app.ratedialog.RatePolicy
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.squareup.moshi.Moshi
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import di.Injector
import fr.melteza.actionouverite.data.AppDatabase
import fr.melteza.actionouverite.data.DataRepository
import fr.melteza.actionouverite.platform.BillingManager
import promo.AnalyticsTracker
import promo.RemoteConfigHelper
import settings.AppPreferences
import settings.UserSettings

/**
 * Creates the app-wide objects once and initialises the SDKs; [Injector] hands them to the screens.
 */
class App : Application(), HasAndroidInjector {

    lateinit var userSettings: UserSettings
    lateinit var appPreferences: AppPreferences
    lateinit var billingManager: BillingManager
    lateinit var analytics: AnalyticsTracker
    lateinit var remoteConfig: RemoteConfigHelper
    lateinit var ratePolicy: RatePolicy
    lateinit var repository: DataRepository
    val moshi: Moshi = Moshi.Builder().build()

    override fun onCreate() {
        super.onCreate()
        initSdks()
        userSettings = UserSettings(this)
        appPreferences = AppPreferences(this)
        billingManager = BillingManager(this, userSettings)
        analytics = AnalyticsTracker(this)
        remoteConfig = RemoteConfigHelper(this)
        ratePolicy = RatePolicy(this, appPreferences)
        repository = DataRepository(AppDatabase(this))
        Injector.init(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = AndroidInjector { Injector.inject(it) }

    /** What views such as AdBannerView inject themselves with. */
    fun appComponent(): Injector = Injector

    private fun initSdks() {
        // Robolectric runs no manifest providers, and there are no google-services resources:
        // the default Firebase app is initialised here, with placeholder ids.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
                .setApplicationId(FIREBASE_APP_ID)
                .setApiKey(FIREBASE_API_KEY)
                .setProjectId(FIREBASE_PROJECT_ID)
                .setGcmSenderId(FIREBASE_SENDER_ID)
                .build())
        }
        if (!FacebookSdk.isInitialized()) {
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(this)
        }
        // The system's downloadable emoji font; where no font provider exists the request fails and
        // EmojiCompat's callbacks report the failure.
        EmojiCompat.init(DefaultEmojiCompatConfig.create(this) ?: FontRequestEmojiCompatConfig(this,
            FontRequest(FONT_AUTHORITY, FONT_PACKAGE, "emojicompat-emoji-font", emptyList())))
    }

    companion object {
        // placeholders of the documented forms
        const val FIREBASE_APP_ID = "1:123456789012:android:0123456789abcdef"
        const val FIREBASE_API_KEY = "AIzaSy000000000000000000000000000000000"
        const val FIREBASE_PROJECT_ID = "truth-or-dare-placeholder"
        const val FIREBASE_SENDER_ID = "123456789012"
        private const val FONT_AUTHORITY = "com.google.android.gms.fonts"
        private const val FONT_PACKAGE = "com.google.android.gms"
    }
}
