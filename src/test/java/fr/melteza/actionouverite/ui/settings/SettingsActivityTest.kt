/*
 * Checks the settings screen's rows and its toolbar menu. Each of the six rows must show its
 * setting's title, description and button text. The buttons of five rows open their activity,
 * checked through opened(), while the one left unmapped starts a contact page view checked after
 * the loop. The menu test answers the consent dialog, checks that a new main screen does not ask
 * again, then opens the privacy policy.
 */
package fr.melteza.actionouverite.ui.settings

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Setting
import fr.melteza.actionouverite.ui.categories.CategoriesActivity
import fr.melteza.actionouverite.ui.players.PlayersActivity
import fr.melteza.actionouverite.ui.premium.PremiumActivity
import fr.melteza.actionouverite.ui.rate.RateActivity
import fr.melteza.actionouverite.ui.settings.game.GameSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.click
import testsupport.idle
import testsupport.latestDialog
import testsupport.mainScreen
import testsupport.opened
import testsupport.row
import testsupport.text

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    /**
     * Opens settings from a fresh main screen and returns the activity.
     */
    private fun settings() = mainScreen().run { SettingsActivity.start(this); opened(SettingsActivity::class.java) }

    @Test
    fun eachRowOpensItsScreen() {
        val settings = settings()
        val list = settings.findViewById<RecyclerView>(R.id.settings_list)
        // There are six rows but the map has five screens; the setting without one is the contact
        // intent read after the loop.
        assertEquals(6, list.adapter!!.itemCount)
        val screens = mapOf(
            Setting.PREMIUM to PremiumActivity::class.java, Setting.PLAYERS to PlayersActivity::class.java,
            Setting.CATEGORIES to CategoriesActivity::class.java, Setting.GAME to GameSettingsActivity::class.java,
            Setting.RATE_US to RateActivity::class.java)
        // Setting.values() is in declaration order, which must match the adapter positions.
        Setting.values().forEachIndexed { i, setting ->
            val row = list.row(i)
            assertEquals(settings.getString(setting.title), row.text(R.id.setting_row_title))
            assertEquals(settings.getString(setting.description), row.text(R.id.setting_row_description))
            assertEquals(settings.getString(setting.button), row.text(R.id.setting_row_button))
            row.click(R.id.setting_row_button)
            // opened() consumes that row's started activity. The unmapped row's intent is left
            // queued, so it is the next one after the loop.
            screens[setting]?.let { settings.opened(it) }
        }
        val contact = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, contact.action)
        // The contact URL carries language, package, version code and name, device model, SDK
        // level and a premium flag of 0.
        assertEquals("https://example.com/contact?lang=fr&app=fr.melteza.actionouverite.enfants&code=30" +
            "&version=1.6.6&model=${Build.MODEL}&sdk=${Build.VERSION.SDK_INT}&premium=0", contact.dataString)
    }

    @Test
    fun toolbarMenuOpensConsentManagerAndPrivacyPolicy() {
        val settings = settings()
        val menu = settings.findViewById<Toolbar>(R.id.custom_toolbar).menu
        assertEquals(settings.getString(R.string.settings_menu_consent_manager), menu.findItem(R.id.action_consent_manager).title)
        // Choosing the consent manager item shows a platform AlertDialog, not the androidx one.
        menu.performIdentifierAction(R.id.action_consent_manager, 0)
        idle()
        val consent = latestDialog() as android.app.AlertDialog
        assertTrue(consent.isShowing)
        consent.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(consent.isShowing)
        // the answer is kept: the next start of the app does not ask again
        mainScreen()
        // The latest dialog is still the same consent dialog, so the new main screen showed no new
        // one.
        assertSame(consent, latestDialog())

        menu.performIdentifierAction(R.id.action_privacy_policy, 0)
        // Privacy policy opens a view intent on its page.
        assertEquals("https://example.com/privacy", shadowOf(settings).nextStartedActivity.dataString)
    }
}
