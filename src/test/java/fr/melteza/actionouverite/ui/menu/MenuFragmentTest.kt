/*
 * Taps each main menu button and checks where it leads. Fragment destinations are checked through
 * play() and screen() followed by a back press, activities through the next started intent, the
 * cross promo through its store link and then a browser fallback, and sharing through the bottom
 * sheet. Order matters: each opened() call consumes one started intent, and once
 * checkActivities(true) is on, a started intent must resolve to some activity.
 */
package fr.melteza.actionouverite.ui.menu

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.category_chooser.CategoryChooserFragment
import fr.melteza.actionouverite.ui.premium.PremiumActivity
import fr.melteza.actionouverite.ui.rate.RateFragment
import fr.melteza.actionouverite.ui.select_players.SelectPlayersFragment
import fr.melteza.actionouverite.ui.settings.SettingsActivity
import fr.melteza.actionouverite.ui.share.BottomSheetShare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.app
import testsupport.idle
import testsupport.PlayScreens.navHost
import testsupport.PlayScreens.play
import testsupport.PlayScreens.screen
import testsupport.mainScreen
import testsupport.PlayScreens.tap

@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {

    @Test
    fun menuButtonsOpenTheirScreens() {
        val main = mainScreen()
        // Presses back through the dispatcher, then idles so the fragment pop has finished before
        // the next tap.
        fun back() = main.onBackPressedDispatcher.onBackPressed().also { idle() }
        // nextStartedActivity removes the intent it returns, so each call yields the next one.
        fun opened() = shadowOf(main).nextStartedActivity

        main.play<CategoryChooserFragment>()
        back()
        // With no players, play() leads to the category chooser; once a player exists, it leads to
        // the player picker.
        app.repository.insertPlayer("Léa")
        main.play<SelectPlayersFragment>()
        back()

        main.tap(R.id.settingsButton)
        assertEquals(SettingsActivity::class.java.name, opened().component!!.className)
        main.tap(R.id.premiumButton)
        assertEquals(PremiumActivity::class.java.name, opened().component!!.className)
        main.tap(R.id.rateButton) // developer_presentation_rate_enabled is true: the rate screen
        assertTrue(main.screen() is RateFragment)
        back()

        val web = "https://play.google.com/store/apps/details?id=com.example.crosspromo.two"
        // Activities aren't checked yet, so the store-app intent is recorded as started even
        // though nothing handles it.
        main.tap(R.id.crossPromoButton)
        assertEquals("market://details?id=com.example.crosspromo.two", opened().dataString)
        shadowOf(app).checkActivities(true) // no store app: only a browser answers
        // Only the web page gets a resolving browser, so the store-app intent now fails and the
        // web fallback is started instead.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(web)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "Browser" } })
        main.tap(R.id.crossPromoButton)
        assertEquals(web, opened().dataString)

        main.tap(R.id.shareButton)
        // The share sheet lives in the nav host's child fragment manager under its tag, and its
        // dialog must be showing.
        assertTrue((main.navHost().childFragmentManager.findFragmentByTag("BottomSheetShare") as BottomSheetShare).dialog!!.isShowing)
    }
}
