/*
 * Drives the items screen for a built-in category and for a user-made one. It checks what each
 * category shows, what can be edited, and how a purchase unlocks locked rows. items() opens the
 * screen from a fresh main screen, list() and texts() read the recycler back, and save() fills and
 * submits the add or edit dialog. The second test runs as one sequence: add, then edit, then
 * delete. Each step works on the single row the previous step left, and it waits wherever the list
 * updates off the main thread.
 */
package fr.melteza.actionouverite.ui.items

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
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
import testsupport.app
import testsupport.click
import testsupport.deliverPurchase
import testsupport.hits
import testsupport.idle
import testsupport.latestDialog
import testsupport.mainScreen
import testsupport.opened
import testsupport.row
import testsupport.text
import testsupport.toast
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class ItemsActivityTest {

    /**
     * Starts ItemsActivity from a new main screen with the given category id and title, then
     * returns the activity that opened. It is called again after the purchase so the new screen is
     * built with premium state.
     */
    private fun items(id: Long, name: String) =
        mainScreen().run { ItemsActivity.start(this, id, name); opened(ItemsActivity::class.java) }

    private fun ItemsActivity.list() = findViewById<RecyclerView>(R.id.items_recycler_view)

    /**
     * Maps every adapter position from 0 to itemCount-1 to that row's item text, in order; an
     * empty adapter gives an empty list.
     */
    private fun ItemsActivity.texts() = (0 until list().adapter!!.itemCount).map { list().row(it).text(R.id.item_row_text) }

    /**
     * Types the text and checks the radio button whose id is passed as type. It then presses the
     * positive button and idles, so the toast, dismissal or insert can be asserted right after.
     */
    private fun AlertDialog.save(text: String, type: Int) {
        findViewById<EditText>(R.id.item_text)!!.setText(text)
        findViewById<RadioButton>(type)!!.isChecked = true
        getButton(BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun builtInCategoryIsReadOnlyWithPremiumItemsLocked() {
        // Category id 1 is built in: it has no add button, and its empty view holds the read-only
        // wording.
        val items = items(1, "Classique")
        val screen = items.window.decorView
        assertEquals("Classique", screen.text(R.id.toolbar_title))
        assertEquals(View.GONE, items.findViewById<View>(R.id.items_fab_add).visibility)
        assertEquals(items.getString(R.string.items_empty_view_readonly_category), screen.text(R.id.items_empty_items))
        // The read-only empty text is set but stays hidden, because the category has rows (ten,
        // checked next).
        assertEquals(View.GONE, items.findViewById<View>(R.id.items_empty_items).visibility)
        assertEquals(10, items.list().adapter!!.itemCount)
        assertEquals(View.GONE, items.list().row(0).findViewById<View>(R.id.item_row_delete).visibility)
        val locked = items.getString(R.string.items_locked_text)
        // Exactly two of the ten rows show the locked placeholder instead of their own text.
        assertEquals(2, items.texts().count { it == locked })

        // After the purchase, a newly opened screen has no locked placeholder, and a question that
        // was locked now appears.
        deliverPurchase(app)
        val texts = items(1, "Classique").texts()
        assertFalse(locked in texts)
        assertTrue("Quelle est la chose qui te fait le plus peur ?" in texts)
    }

    @Test
    fun ownCategoryAddEditAndDeleteItems() {
        // The category is inserted in the repository first so the screen receives a real id; being
        // new, it starts empty with the normal empty text visible.
        val items = items(app.repository.insertCategory("Perso").id, "Perso")
        val screen = items.window.decorView
        val empty = items.findViewById<View>(R.id.items_empty_items)
        assertEquals("Perso", screen.text(R.id.toolbar_title))
        assertEquals(items.getString(R.string.items_empty_view), screen.text(R.id.items_empty_items))
        assertEquals(View.VISIBLE, empty.visibility)

        screen.click(R.id.items_fab_add)
        val add = latestDialog() as AlertDialog
        // A whitespace-only text is refused: the error toast shows and the dialog stays open, so
        // the same dialog is reused for the valid entry.
        add.save("  ", R.id.dare_type)
        assertEquals(items.getString(R.string.item_text_empty_error), toast())
        assertTrue(add.isShowing)
        add.save("Fais le poirier", R.id.dare_type)
        assertFalse(add.isShowing)
        assertEquals(View.GONE, empty.visibility)
        waitFor { items.list().adapter!!.itemCount == 1 } // the list's diff runs on another thread
        // The dare radio button shows as the "Action" type label on the row.
        assertEquals("Action", items.list().row(0).text(R.id.item_row_type))
        assertEquals(listOf("Fais le poirier"), items.texts())
        // Adding logs exactly one analytics hit, with the type and language in the action and the
        // item text as the label.
        assertEquals(1, hits("&ea=add_DARE_fr, &el=Fais le poirier"))
        // The rate bottom sheet appears only after a delay, hence idle(200) before looking it up
        // by its tag.
        idle(200)
        assertTrue(items.supportFragmentManager.findFragmentByTag("BottomSheetRate") is BottomSheetRate)

        items.list().row(0).click(R.id.item_row_edit)
        val edit = latestDialog() as AlertDialog
        // The edit dialog is prefilled with the row's current text and type.
        assertEquals("Fais le poirier", edit.findViewById<EditText>(R.id.item_text)!!.text.toString())
        assertTrue(edit.findViewById<RadioButton>(R.id.dare_type)!!.isChecked)
        edit.save("Ton animal préféré ?", R.id.truth_type)
        assertFalse(edit.isShowing)
        // The switch to the truth type is waited for because the row changes through the list
        // diff.
        waitFor { items.list().row(0).text(R.id.item_row_type) == "Vérité" }
        assertEquals(listOf("Ton animal préféré ?"), items.texts())
        // An edit logs no add hit, even though the type changed to truth.
        assertEquals(0, hits("add_TRUTH_fr"))

        // The first pass presses the negative button in the confirm dialog and keeps the item; the
        // second presses the positive one and deletes it, so the count reaches zero only after
        // both passes.
        for (button in listOf(BUTTON_NEGATIVE, BUTTON_POSITIVE)) {
            items.list().row(0).click(R.id.item_row_delete)
            (latestDialog() as AlertDialog).getButton(button).performClick()
            idle()
        }
        waitFor { items.list().adapter!!.itemCount == 0 }
        // The empty view comes back once the last item is gone.
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
