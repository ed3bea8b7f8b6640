/*
 * Checks that exactly one game mode radio is checked and that the choice survives reopening the
 * screen. checked() opens a fresh game settings screen each call and returns its two radios,
 * taking turns then random. The test switches to random, reopens and checks the preference, then
 * switches back.
 */
package fr.melteza.actionouverite.ui.settings.game

import android.widget.RadioButton
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.GameMode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.app
import testsupport.idle
import testsupport.mainScreen
import testsupport.opened

@RunWith(RobolectricTestRunner::class)
class GameSettingsActivityTest {

    /**
     * Each call starts a new GameSettingsActivity, so the state read comes from stored
     * preferences, not from the previous screen.
     */
    private fun checked() =
        mainScreen().run { GameSettingsActivity.start(this); opened(GameSettingsActivity::class.java) }.run {
            listOf(R.id.takingTurns, R.id.random).map { findViewById<RadioButton>(it) }
        }

    @Test
    fun oneModeCheckedAndKeptAcrossRestarts() {
        val (turns, random) = checked()
        // Taking turns is checked by default.
        assertEquals(listOf(true, false), listOf(turns.isChecked, random.isChecked))
        random.performClick()
        idle()
        assertEquals(listOf(false, true), listOf(turns.isChecked, random.isChecked))
        // The reopened screen shows random, matching GameMode.RANDOM in preferences.
        val (turns2, random2) = checked()
        assertEquals(listOf(false, true), listOf(turns2.isChecked, random2.isChecked))
        assertEquals(GameMode.RANDOM, app.appPreferences.getGameMode())
        turns2.performClick()
        idle()
        // Switching back to taking turns also persists across a reopen.
        assertEquals(listOf(true, false), checked().map { it.isChecked })
    }
}
