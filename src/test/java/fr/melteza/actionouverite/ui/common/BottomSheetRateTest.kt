/*
 * Checks the rate reminder sheet that the players screen may offer after a player is saved.
 * savePlayer adds a player through the dialog and returns the sheet if it appeared. The first test
 * checks the sheet's text and its two buttons. No-thanks closes it, logs one analytics hit and
 * leaves the rated flag off; rate opens the store page and sets that flag. The second test shows
 * the reminder is held back one day after the last one but shown after three, whatever the launch
 * count, and never shown once rated.
 */
package fr.melteza.actionouverite.ui.common

import android.content.DialogInterface.BUTTON_POSITIVE
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.players.PlayersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.app
import testsupport.hits
import testsupport.idle
import testsupport.latestDialog
import testsupport.mainScreen
import testsupport.opened
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BottomSheetRateTest {

    /**
     * Lazy, so the main and players screens are built on first use and reused by every savePlayer
     * call in the test.
     */
    private val players by lazy { mainScreen().run { PlayersActivity.start(this); opened(PlayersActivity::class.java) } }
    private val prefs get() = app.appPreferences

    /** Saves a new player, after which the screen offers the sheet; returns the sheet when it shows. */
    private fun savePlayer(): BottomSheetRate? {
        players.findViewById<android.view.View>(R.id.addPlayerButton).performClick()
        idle()
        (latestDialog() as AlertDialog).run {
            findViewById<EditText>(R.id.player_name)!!.setText("Léa")
            getButton(BUTTON_POSITIVE).performClick()
        }
        idle(200)
        // The sheet is looked up by its tag; null means the screen did not offer it.
        return players.supportFragmentManager.findFragmentByTag("BottomSheetRate") as BottomSheetRate?
    }

    private fun daysAgo(days: Long) = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days)

    @Test
    fun dueSheetShowsAndItsButtonsWork() {
        val sheet = savePlayer()!!
        val dialog = sheet.requireDialog()
        assertTrue(sheet.isAdded && dialog.isShowing)
        val text = dialog.findViewById<android.widget.TextView>(R.id.rate_sheet_text)
        assertTrue(text.isShown)
        assertEquals(players.getString(R.string.rate_sheet_text), text.text.toString())

        dialog.findViewById<android.view.View>(R.id.no_button).performClick()
        idle()
        assertFalse(dialog.isShowing)
        // No-thanks must log exactly one analytics hit with this category and action.
        assertEquals(1, hits("&ec=bottom_sheet_rate, &ea=no_thanks"))
        assertFalse(prefs.hasRated())

        // Backdating the last reminder by three days lets the sheet show again on the next save.
        prefs.setLastRateReminderTime(daysAgo(3))
        val again = savePlayer()!!.requireDialog()
        again.findViewById<android.view.View>(R.id.rate_button).performClick()
        idle()
        assertEquals("market://details?id=fr.melteza.actionouverite.enfants",
            shadowOf(players).nextStartedActivity.dataString)
        assertTrue(prefs.hasRated())
        assertFalse(again.isShowing)
    }

    @Test
    fun sheetFollowsItsRules() {
        assertTrue(savePlayer()!!.isAdded)
        savePlayer()!!.dismiss()
        idle()
        // shown less than two days ago: not again, however many launches
        repeat(5) { prefs.incrementLaunchCount() }
        // One day ago is too recent even after five more launches, while three days is enough.
        prefs.setLastRateReminderTime(daysAgo(1))
        assertNull(savePlayer())
        prefs.setLastRateReminderTime(daysAgo(3))
        assertTrue(savePlayer()!!.isAdded)
        savePlayer()!!.dismiss()
        idle()
        // rated: never again
        prefs.setRated(true)
        // The reminder is backdated as before, so only the rated flag can keep the sheet away.
        prefs.setLastRateReminderTime(daysAgo(3))
        assertNull(savePlayer())
    }
}
