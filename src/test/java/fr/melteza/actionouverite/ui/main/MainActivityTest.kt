/*
 * Starts the main activity for real and checks its startup in one pass. The menu comes first,
 * refusing consent still creates ads, Remote Config values apply though the offline fetch fails,
 * purchases are queried on resume, and the banner hides for a premium user. Remote Config defaults
 * are forced before the activity is built and restored in the finally block, since getInstance()
 * returns a shared instance that later tests also read. The steps depend on order: the consent
 * answer must come before the interstitial check, and the reminder dialog is looked up after the
 * config applies.
 */
package fr.melteza.actionouverite.ui.main

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.menu.MenuFragment
import fr.melteza.actionouverite.ui.widget.AdBannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testsupport.app
import testsupport.PlayScreens.find
import testsupport.idle
import testsupport.PlayScreens.screen
import testsupport.waitFor
import testsupport.deliverPurchase

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startShowsMenuAsksConsentAppliesRemoteConfigAndBanner() {
        val config = FirebaseRemoteConfig.getInstance()
        // the App's own defaults are written in the background as it starts, and that write can
        // land after the test's: set these again until they hold
        do {
            // The update_reminder JSON turns the reminder on without forcing an update. The loop
            // sleeps, then reads the value back and repeats until the cross-promo value sticks.
            val defaults = config.setDefaultsAsync(mapOf("menu_cross_promo" to "sexgame",
                "update_reminder" to """{"enabled":true,"versionCode":31,"force_update":false}"""))
            waitFor { defaults.isComplete }
            Thread.sleep(100)
        } while (config.getString("menu_cross_promo") != "sexgame")
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val main = controller.get()
            assertTrue(main.screen() is MenuFragment)

            // consent: refusing still starts the ads
            val interstitial = main.adManager.javaClass.getDeclaredField("interstitialAd").apply { isAccessible = true }
            assertNull(interstitial.get(main.adManager))
            // At this point the latest alert is the consent dialog; the negative button refuses.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            idle()
            assertNotNull(interstitial.get(main.adManager))

            // the offline fetch fails, its callback still applies update_reminder and menu_cross_promo
            val crossPromo = main.find(R.id.crossPromoButton) as TextView
            waitFor { crossPromo.text == main.getString(R.string.menu_sexgame_button) }
            // single() needs exactly one shown dialog of the androidx AlertDialog type. The
            // consent dialog is a platform AlertDialog (the settings test casts it so), so it is
            // not counted.
            val reminder = ShadowDialog.getShownDialogs().single { it is AlertDialog }
            assertTrue(reminder.isShowing)
            assertEquals(main.getString(R.string.update_reminder_message),
                reminder.findViewById<TextView>(android.R.id.message).text)

            // purchases are queried on each resume
            fun queries() = ShadowLog.getLogsForTag("ActionOuVerite").count { it.msg == "queryPurchasesAsync called" }
            val before = queries()
            // One pause and resume cycle must add exactly one query.
            controller.pause().resume()
            assertEquals(before + 1, queries())

            // the banner loads, and goes away for a premium user
            val banner = main.findViewById<AdBannerView>(R.id.ad_banner)
            assertEquals(View.VISIBLE, banner.visibility)
            // The banner's first child is the AdView, and it has started loading.
            assertTrue((banner.getChildAt(0) as AdView).isLoading)
            deliverPurchase(app)
            assertEquals(View.GONE, banner.visibility)
        } finally {
            // Puts back the defaults from the XML resource so the values forced above don't leak
            // into later tests.
            val restored = config.setDefaultsAsync(R.xml.remote_config_defaults)
            waitFor { restored.isComplete }
        }
    }
}
