/*
 * Plays the game screen through the main screen. The first test checks that turns go through the
 * players in order and that each free truth of category 1 is drawn once and spoken. It also checks
 * that the sound button turns speech off, that a purchase brings premium truths, and that random
 * mode lets a player repeat. The second test checks that an empty category with no players shows
 * no name and toasts for truth and dare. The third test checks that the special dares come once
 * each with 30 finished dares, and that the fifth finished dare of the session brings the rate
 * dialog.
 */
package fr.melteza.actionouverite.ui.game

import android.widget.TextView
import android.widget.Toast
import app.ratedialog.RateDialogFragment
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.GameMode
import fr.melteza.actionouverite.model.ItemType
import fr.melteza.actionouverite.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import testsupport.app
import testsupport.PlayScreens.find
import testsupport.PlayScreens.navHost
import testsupport.PlayScreens.startGame
import testsupport.mainScreen
import testsupport.PlayScreens.tap
import testsupport.deliverPurchase

@RunWith(RobolectricTestRunner::class)
class GameFragmentTest {

    private fun MainActivity.text(id: Int) = (find(id) as TextView).text.toString()

    /**
     * Truths of category 1, free or premium; the free ones are expected to cover every draw before
     * any repeats.
     */
    private fun truths(premium: Boolean) = app.repository.categoryWithItems(1).blockingFirst().items
        .filter { it.type == ItemType.TRUTH && it.isPremium == premium }

    @Test
    fun turnsNamePlayersAndTruthsAreDrawnUnplayedFirst() {
        app.repository.insertPlayer("Léa")
        app.repository.insertPlayer("Tom")
        val main = mainScreen()
        main.startGame(1)
        val played = mutableListOf<String>()
        // Three turns go Léa, Tom, Léa in insertion order; each draws a truth and skips it to end
        // the turn.
        for (player in listOf("Léa", "Tom", "Léa")) {
            assertEquals(player, main.text(R.id.gameCurrentPlayerText))
            main.tap(R.id.gameTruthButton)
            played += main.text(R.id.gamePlayText)
            main.tap(R.id.gameSkipPlayButton)
        }
        // Skipping the player, unlike skipping the play, must leave the finished-actions count
        // unchanged.
        val finished = app.appPreferences.getPreviousActionsCount()
        main.tap(R.id.gameSkipPlayerButton)
        assertEquals("Léa", main.text(R.id.gameCurrentPlayerText))
        assertEquals(finished, app.appPreferences.getPreviousActionsCount())
        // Three draws give every free truth exactly once, so none repeats before all are played.
        assertEquals(truths(false).map { it.text }.toSet(), played.toSet())
        assertTrue(truths(false).all { it.playedCount == 1 })
        // Each drawn truth was spoken, in draw order, while sound was on.
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        assertEquals(played, speech.spokenTextList)

        main.tap(R.id.gameSoundButton)
        assertFalse(app.appPreferences.isSoundOn())
        deliverPurchase(app)
        // With sound off and premium bought, the next truth is a premium one and is not spoken, so
        // three spoken texts remain.
        main.tap(R.id.gameTruthButton)
        assertTrue(main.text(R.id.gamePlayText) in truths(true).map { it.text })
        assertEquals(3, speech.spokenTextList.size)

        app.appPreferences.setGameMode(GameMode.RANDOM)
        // 24 turns in RANDOM mode, each drawing a truth, skipping it and reading the next player's
        // name.
        val names = List(24) {
            main.tap(R.id.gameTruthButton)
            main.tap(R.id.gameSkipPlayButton)
            main.text(R.id.gameCurrentPlayerText)
        }
        assertTrue(names.zipWithNext().any { (a, b) -> a == b }) // taking turns never repeats a player
        assertEquals(setOf("Léa", "Tom"), names.toSet())
    }

    @Test
    fun withoutPlayersNoNameAndEmptyCategoryToasts() {
        app.repository.insertCategory("Vide")
        val main = mainScreen()
        // Category 5 is the one inserted above, after the four built-in ones, so it has no items.
        main.startGame(5)
        assertEquals("", main.text(R.id.gameCurrentPlayerText))
        main.tap(R.id.gameTruthButton)
        assertEquals(app.getString(R.string.game_no_truth), ShadowToast.getTextOfLatestToast())
        main.tap(R.id.gameDareButton)
        assertEquals(app.getString(R.string.game_no_dare), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun specialDaresComeOnceEachThenFinishedDaresBringTheRateDialog() {
        // With 30 finished dares, the first dare drawn is the rate-app dare, which has its own
        // action button.
        repeat(30) { app.appPreferences.incrementFinishedDares() }
        val main = mainScreen()
        main.startGame(1)
        main.tap(R.id.gameDareButton)
        assertEquals(app.remoteConfig.getRateAppDareText(), main.text(R.id.gamePlayText))
        assertEquals(app.getString(R.string.game_rate_app_dare_cta), main.text(R.id.gameDareActionButton))
        // Postponing it leads to a share dare, then the twitter share dare, and only then to a
        // dare of category 1, so each special dare comes once.
        main.tap(R.id.gamePostponeRateButton)
        main.tap(R.id.gameDareButton)
        assertTrue(main.text(R.id.gamePlayText) in listOf(app.getString(R.string.game_fb_share_dare_text),
            app.getString(R.string.game_share_with_friend_dare_text)))
        main.tap(R.id.gameSkipPlayButton)
        main.tap(R.id.gameDareButton)
        assertEquals(app.getString(R.string.game_twitter_share_dare_text), main.text(R.id.gamePlayText))
        main.tap(R.id.gameSkipPlayButton)
        main.tap(R.id.gameDareButton)
        val dares = app.repository.categoryWithItems(1).blockingFirst().items.filter { it.type == ItemType.DARE }
        assertTrue(main.text(R.id.gamePlayText) in dares.map { it.text })

        main.tap(R.id.gameSkipPlayButton)
        // 30 preset plus four in this session: the postponed rate dare and three skipped dares
        // each count as finished.
        assertEquals(34, app.appPreferences.getPreviousActionsCount())
        assertNull(main.navHost().childFragmentManager.findFragmentByTag("RateDialogFragment"))
        main.tap(R.id.gameDareButton)
        main.tap(R.id.gameSkipPlayButton) // the fifth finished dare of the session
        assertTrue(main.navHost().childFragmentManager.findFragmentByTag("RateDialogFragment") is RateDialogFragment)
    }
}
