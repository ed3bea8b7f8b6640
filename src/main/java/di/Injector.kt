package di

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.premium.PremiumViewModel
import app.ratedialog.RateTextFormatter
import ads.AdManager
import fr.melteza.actionouverite.App
import fr.melteza.actionouverite.ui.category_chooser.CategoryChooserFragment
import fr.melteza.actionouverite.ui.categories.CategoriesActivity
import fr.melteza.actionouverite.ui.common.BottomSheetRate
import fr.melteza.actionouverite.ui.dialog.PremiumRequiredBottomSheetDialogFragment
import fr.melteza.actionouverite.ui.game.GameFragment
import fr.melteza.actionouverite.ui.items.ItemsActivity
import fr.melteza.actionouverite.ui.items.ItemsViewModel
import fr.melteza.actionouverite.ui.main.MainActivity
import fr.melteza.actionouverite.ui.main.MainViewModel
import fr.melteza.actionouverite.ui.menu.MenuFragment
import fr.melteza.actionouverite.ui.menu.MenuViewModel
import fr.melteza.actionouverite.ui.players.PlayersActivity
import fr.melteza.actionouverite.ui.premium.PremiumActivity
import fr.melteza.actionouverite.ui.rate.RateFragment
import fr.melteza.actionouverite.ui.select_players.SelectPlayersFragment
import fr.melteza.actionouverite.ui.settings.SettingsActivity
import fr.melteza.actionouverite.ui.settings.game.GameSettingsActivity
import fr.melteza.actionouverite.ui.share.BottomSheetShare
import fr.melteza.actionouverite.ui.why_not_free.WhyNotFreeActivity
import fr.melteza.actionouverite.ui.widget.AdBannerView
import fr.melteza.actionouverite.ui.widget.UpdateReminder
import chooser.CategoryChooserViewModel
import gameplay.GameViewModel
import gameplay.SocialShareDare
import gamesettings.GameSettingsViewModel
import javax.inject.Provider
import players.PlayersViewModel
import promo.MailHelper
import promo.ShareHelper
import selection.SelectPlayersViewModel
import viewmodel.CategoriesViewModel
import viewmodel.ViewModelFactory
import java.util.WeakHashMap

/**
 * Hand-written injection: assigns the collaborators of each activity, fragment, dialog and view.
 * App-wide objects come from [App]; the ones bound to an activity are made for that activity.
 */
object Injector {

    private lateinit var app: App
    private lateinit var viewModelFactory: ViewModelFactory
    private lateinit var adManager: AdManager
    private lateinit var socialShareDare: SocialShareDare
    /** One ShareHelper an activity, so the activity's results reach the helper that shared. */
    private val shareHelpers = WeakHashMap<Activity, ShareHelper>()

    fun init(app: App) {
        this.app = app
        shareHelpers.clear()
        adManager = AdManager(app, app.userSettings, app.remoteConfig)
        socialShareDare = SocialShareDare(app.appPreferences, app.remoteConfig)
        viewModelFactory = ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
            PremiumViewModel::class.java to Provider { PremiumViewModel(app.userSettings, app.billingManager) },
            MainViewModel::class.java to Provider { MainViewModel(app.appPreferences) },
            MenuViewModel::class.java to Provider { MenuViewModel(app.repository) },
            SelectPlayersViewModel::class.java to Provider { SelectPlayersViewModel(app.repository) },
            CategoryChooserViewModel::class.java to Provider {
                CategoryChooserViewModel(app.repository, app.userSettings, app.ratePolicy)
            },
            GameViewModel::class.java to Provider { GameViewModel(app.repository, app.userSettings, app.appPreferences) },
            CategoriesViewModel::class.java to Provider { CategoriesViewModel(app.repository, app.analytics) },
            PlayersViewModel::class.java to Provider { PlayersViewModel(app.repository, app.analytics) },
            ItemsViewModel::class.java to Provider { ItemsViewModel(app.repository, app.analytics) },
            GameSettingsViewModel::class.java to Provider { GameSettingsViewModel(app.appPreferences) }
        ))
    }

    fun inject(target: Any) {
        when (target) {
            is Activity -> injectActivity(target)
            is Fragment -> injectFragment(target, target.requireActivity())
            is AdBannerView -> target.userSettings = app.userSettings
        }
    }

    private fun injectActivity(activity: Activity) {
        when (activity) {
            is MainActivity -> {
                activity.viewModelFactory = viewModelFactory
                activity.remoteConfig = app.remoteConfig
                activity.updateReminder = lazyOf { UpdateReminder(activity, activity.lifecycle, app.moshi) }
                activity.userSettings = app.userSettings
                activity.socialShare = lazyOf { shareHelper(activity) }
                activity.adManager = adManager
                activity.billingManager = app.billingManager
            }
            is CategoriesActivity -> {
                activity.viewModelFactory = viewModelFactory
                activity.analytics = app.analytics
                activity.userSettings = app.userSettings
                activity.bottomSheetRate = bottomSheetRate(activity)
            }
            is ItemsActivity -> {
                activity.viewModelFactory = viewModelFactory
                activity.userSettings = app.userSettings
                activity.analytics = app.analytics
                activity.bottomSheetRate = bottomSheetRate(activity)
            }
            is PlayersActivity -> {
                activity.viewModelFactory = viewModelFactory
                activity.analytics = app.analytics
                activity.bottomSheetRate = bottomSheetRate(activity)
            }
            is PremiumActivity -> {
                activity.viewModelFactory = viewModelFactory
                activity.analytics = app.analytics
                activity.billingManager = app.billingManager
                activity.premiumPreferences = app.userSettings
            }
            is SettingsActivity -> {
                activity.analytics = app.analytics
                activity.userSettings = app.userSettings
            }
            is GameSettingsActivity -> {
                activity.viewModelFactory = viewModelFactory
                activity.analytics = app.analytics
            }
            is WhyNotFreeActivity -> {
                activity.userSettings = app.userSettings
                activity.billingManager = app.billingManager
                activity.analytics = app.analytics
            }
        }
    }

    private fun injectFragment(fragment: Fragment, activity: Activity) {
        when (fragment) {
            is MenuFragment -> {
                fragment.viewModelFactory = viewModelFactory
                fragment.bottomSheetShare = lazyOf { BottomSheetShare().also { injectFragment(it, activity) } }
                fragment.analytics = app.analytics
                fragment.ratePolicy = app.ratePolicy
                fragment.remoteConfig = app.remoteConfig
            }
            is SelectPlayersFragment -> {
                fragment.viewModelFactory = viewModelFactory
                fragment.analytics = app.analytics
            }
            is CategoryChooserFragment -> {
                fragment.viewModelFactory = viewModelFactory
                fragment.analytics = app.analytics
            }
            is GameFragment -> {
                fragment.viewModelFactory = viewModelFactory
                fragment.analytics = app.analytics
                fragment.adManager = adManager
                fragment.prefs = app.appPreferences
                fragment.socialShare = lazyOf { shareHelper(activity) }
                fragment.socialShareDare = socialShareDare
                fragment.rateDialogShowRules = app.ratePolicy
            }
            is RateFragment -> {
                fragment.analytics = app.analytics
                fragment.formatting = RateTextFormatter(MailHelper(activity))
            }
            is app.ratedialog.RateDialogFragment -> {
                fragment.prefs = app.appPreferences
                fragment.analytics = app.analytics
                fragment.formatting = RateTextFormatter(MailHelper(activity))
            }
            is fr.melteza.actionouverite.ui.rate.RateDialogFragment -> {
                fragment.analytics = app.analytics
                fragment.prefs = app.appPreferences
                fragment.formatting = RateTextFormatter(MailHelper(activity))
            }
            is BottomSheetRate -> {
                fragment.userPrefs = app.appPreferences
                fragment.analytics = app.analytics
            }
            is BottomSheetShare -> {
                fragment.analytics = app.analytics
                fragment.socialShare = shareHelper(activity)
            }
            is PremiumRequiredBottomSheetDialogFragment -> {
                fragment.userSettings = app.userSettings
                fragment.billingManager = app.billingManager
                fragment.analytics = app.analytics
            }
        }
    }

    /** A sheet that callers use before it is attached, so its fields are set at once. */
    private fun bottomSheetRate(activity: Activity) = BottomSheetRate().also { injectFragment(it, activity) }

    private fun shareHelper(activity: Activity): ShareHelper = shareHelpers.getOrPut(activity) {
        ShareHelper(activity as AppCompatActivity, app.remoteConfig, app.analytics,
            lazyOf { bottomSheetRate(activity) })
    }

    private fun <T> lazyOf(create: () -> T): dagger.Lazy<T> {
        val value = lazy(create)
        return dagger.Lazy { value.value }
    }
}
