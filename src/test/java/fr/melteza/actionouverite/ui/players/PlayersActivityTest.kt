/*
 * Checks adding, renaming and deleting players on the players screen in one sequence, each step
 * working on the single row the one before left. save() types a name, presses the positive button
 * and idles, so the dialog's outcome can be asserted right away. It also covers blank names being
 * refused, names being trimmed, the analytics hit, and the rate sheet that follows an add.
 */
package fr.melteza.actionouverite.ui.players

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.common.BottomSheetRate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.click
import testsupport.hits
import testsupport.idle
import testsupport.latestDialog
import testsupport.mainScreen
import testsupport.opened
import testsupport.row
import testsupport.text
import testsupport.toast

@RunWith(RobolectricTestRunner::class)
class PlayersActivityTest {

    private fun AlertDialog.save(name: String) {
        findViewById<EditText>(R.id.player_name)!!.setText(name)
        getButton(BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun addEditAndDeletePlayers() {
        // Opens the players screen from a fresh main screen; no player exists yet, so the empty
        // state shows.
        val players = mainScreen().run { PlayersActivity.start(this); opened(PlayersActivity::class.java) }
        val list = players.findViewById<RecyclerView>(R.id.recyclerView)
        val empty = players.findViewById<View>(R.id.emptyStateTextView)
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(players.getString(R.string.players_empty_state), players.window.decorView.text(R.id.emptyStateTextView))

        players.window.decorView.click(R.id.addPlayerButton)
        val add = latestDialog() as AlertDialog
        // Both the empty string and spaces only are refused with the same toast, and the dialog
        // stays open for the next try.
        for (blank in listOf("", "   ")) {
            add.save(blank)
            assertEquals(players.getString(R.string.players_name_empty_error), toast())
            assertTrue(add.isShowing)
        }
        // Surrounding spaces are trimmed: " Léa " is stored and shown as "Léa".
        add.save(" Léa ")
        assertFalse(add.isShowing)
        assertEquals("Léa", list.row(0).text(R.id.player_row_name))
        assertEquals(View.GONE, empty.visibility)
        // The add hit carries the trimmed name as its label.
        assertEquals(1, hits("&ea=add_player_fr, &el=Léa"))
        // The rate sheet appears only after a delay, hence idle(200).
        idle(200)
        assertTrue(players.supportFragmentManager.findFragmentByTag("BottomSheetRate") is BottomSheetRate)

        list.row(0).click(R.id.player_row_edit)
        val edit = latestDialog() as AlertDialog
        assertEquals("Léa", edit.findViewById<EditText>(R.id.player_name)!!.text.toString())
        // Renaming replaces the row in place: one row, new name.
        edit.save("Zoé")
        assertFalse(edit.isShowing)
        assertEquals("Zoé", list.row(0).text(R.id.player_row_name))
        assertEquals(1, list.adapter!!.itemCount)
        // A rename logs no add hit for the new name.
        assertEquals(0, hits("add_player_fr, &el=Zoé"))

        // Delete asks for no confirmation here, and the count is read right after the click with
        // no waiting.
        list.row(0).click(R.id.player_row_delete)
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
