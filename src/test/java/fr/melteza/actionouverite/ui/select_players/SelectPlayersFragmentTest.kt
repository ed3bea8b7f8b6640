/*
 * Checks the player picker's selection counter and the hand-off of the picked ids to the category
 * chooser. Eleven players are inserted first, and rows are toggled by position. The choose button
 * appears once any player is picked, and the chooser receives the picked ids in order. After going
 * back, a newly created list follows the repository, while the list view held from before does
 * not.
 */
package fr.melteza.actionouverite.ui.select_players

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.category_chooser.CategoryChooserFragment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.app
import testsupport.idle
import testsupport.PlayScreens.find
import testsupport.PlayScreens.play
import testsupport.PlayScreens.row
import testsupport.PlayScreens.screen
import testsupport.mainScreen
import testsupport.PlayScreens.tap
import testsupport.PlayScreens.tapRows

/**
 * The h1000dp qualifier gives a taller screen so the list rows tapped below are laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SelectPlayersFragmentTest {

    @Test
    fun pickedPlayersAreCountedAndGoToTheChooser() {
        // The ids are kept in insert order to compare with the chooser's player_ids argument.
        val ids = (1..11).map { app.repository.insertPlayer("Joueur $it") }
        val main = mainScreen()
        main.play<SelectPlayersFragment>()
        val list = main.find(R.id.players_list)
        val label = main.find(R.id.label_counter) as TextView
        // With nothing picked, the button to go on is hidden.
        assertEquals(View.GONE, main.find(R.id.choose_categories_button).visibility)

        list.tapRows(0)
        assertEquals(View.VISIBLE, main.find(R.id.choose_categories_button).visibility)
        assertEquals("1", label.text)
        list.tapRows(1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
        // Eleven picked shows "10+"; unpicking row 0 gives ten and the exact "10".
        assertEquals("10+", label.text)
        list.tapRows(0)
        assertEquals("10", label.text)
        assertFalse(list.row(0).findViewById<CheckBox>(R.id.select_player_selected).isChecked)

        main.tap(R.id.choose_categories_button)
        val chooser = main.screen() as CategoryChooserFragment
        // The chooser gets the picked ids in list order, which is every id but the first.
        assertArrayEquals(ids.drop(1).toLongArray(), chooser.requireArguments().getLongArray("player_ids"))

        // back on the picker: its new list follows the players, the list it left does not
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        app.repository.insertPlayer("Joueur 12")
        // The new picker's adapter sees twelve players, while the old list view still holds
        // eleven.
        assertEquals(12, (main.find(R.id.players_list) as RecyclerView).adapter!!.itemCount)
        assertEquals(11, (list as RecyclerView).adapter!!.itemCount)
    }
}
