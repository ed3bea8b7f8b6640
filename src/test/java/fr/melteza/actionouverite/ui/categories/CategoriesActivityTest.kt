/*
 * Drives the categories screen end to end, on top of the main screen. The first test opens the
 * screen straight into the creation dialog. It checks that a blank name is refused with a toast
 * while the dialog stays open, and that a saved name opens that category's items and adds a row.
 * The second test checks which row controls show for built-in, premium and own categories. It then
 * renames and deletes an own category and shows that a premium category opens only after a
 * purchase. Both tests rely on the repository starting with four categories.
 */
package fr.melteza.actionouverite.ui.categories

import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.dialog.PremiumRequiredBottomSheetDialogFragment
import fr.melteza.actionouverite.ui.items.ItemsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.app
import testsupport.click
import testsupport.deliverPurchase
import testsupport.idle
import testsupport.latestDialog
import testsupport.mainScreen
import testsupport.opened
import testsupport.row
import testsupport.text
import testsupport.toast
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class CategoriesActivityTest {

    /**
     * Types the name into the dialog and presses its positive button, then idles so the result is
     * handled before the asserts run.
     */
    private fun AlertDialog.save(name: String) {
        findViewById<EditText>(R.id.category_name)!!.setText(name)
        getButton(BUTTON_POSITIVE).performClick()
        idle()
    }

    private fun View.visibilityOf(id: Int) = findViewById<View>(id).visibility

    @Test
    fun creationDialogOpensAtOnceAndANewCategoryOpensItsItems() {
        val main = mainScreen()
        CategoriesActivity.startWithCreationDialog(main)
        val categories = main.opened(CategoriesActivity::class.java)
        val add = latestDialog() as AlertDialog
        assertTrue(add.isShowing)
        // A single space trims to empty, so the view model reports the error instead of saving.
        add.save(" ")
        assertEquals(categories.getString(R.string.category_name_empty_error), toast())
        // The dialog is still open after the error, so the user can correct the name.
        assertTrue(add.isShowing)
        add.save("Vacances")
        assertFalse(add.isShowing)
        // Saving a new name opens that category at once, titled with its name, because creation
        // sends OpenCategory.
        val items = categories.opened(ItemsActivity::class.java)
        assertEquals("Vacances", items.window.decorView.text(R.id.toolbar_title))
        val list = categories.findViewById<RecyclerView>(R.id.categoriesList)
        waitFor { list.adapter!!.itemCount == 5 } // the list's diff runs on another thread
        // Own categories come after the four built-in ones, so the new one is row 4 of 5.
        assertEquals("Vacances", list.row(4).text(R.id.category_row_name))
    }

    @Test
    fun builtInAndOwnCategoriesEditDeleteAndOpen() {
        // The category is inserted before the screen opens, so the list already holds five rows.
        app.repository.insertCategory("Vacances")
        val categories = mainScreen().run { CategoriesActivity.start(this); opened(CategoriesActivity::class.java) }
        val list = categories.findViewById<RecyclerView>(R.id.categoriesList)
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals("Classique", list.row(0).text(R.id.category_row_name))
        // Row 0 is built in and free, so it has no edit button and no premium mark. Row 3 carries
        // the premium mark, and row 4, the own category, can be deleted.
        assertEquals(View.GONE, list.row(0).visibilityOf(R.id.category_row_edit))
        assertEquals(View.GONE, list.row(0).visibilityOf(R.id.category_row_premium))
        assertEquals(View.VISIBLE, list.row(3).visibilityOf(R.id.category_row_premium))
        assertEquals(View.VISIBLE, list.row(4).visibilityOf(R.id.category_row_delete))

        list.row(4).click(R.id.category_row_edit)
        val edit = latestDialog() as AlertDialog
        assertEquals("Vacances", edit.findViewById<EditText>(R.id.category_name)!!.text.toString())
        edit.save("Été")
        assertFalse(edit.isShowing)
        waitFor { list.row(4).text(R.id.category_row_name) == "Été" }
        // Renaming only dismisses the dialog; unlike creation, it must not open the items screen.
        assertNull(shadowOf(categories).nextStartedActivity)

        list.row(4).click(R.id.category_row_delete)
        val confirm = latestDialog() as AlertDialog
        // The row count is unchanged while the confirmation is open; only its positive button
        // deletes.
        assertEquals(5, list.adapter!!.itemCount)
        confirm.getButton(BUTTON_POSITIVE).performClick()
        waitFor { list.adapter!!.itemCount == 4 }

        // premium category, non-premium user: the premium-required sheet, no items
        list.row(3).performClick()
        idle()
        // The sheet is found by this tag, so the screen must add it under that name.
        val sheet = categories.supportFragmentManager.findFragmentByTag("premium_required_dialog_fragment")
        assertTrue((sheet as PremiumRequiredBottomSheetDialogFragment).requireDialog().isShowing)
        assertNull(shadowOf(categories).nextStartedActivity)
        list.row(0).performClick()
        assertEquals("Classique", categories.opened(ItemsActivity::class.java).window.decorView.text(R.id.toolbar_title))
        // After a purchase, the same premium row opens its items instead of the sheet.
        deliverPurchase(app)
        list.row(3).performClick()
        assertEquals("Super-héros", categories.opened(ItemsActivity::class.java).window.decorView.text(R.id.toolbar_title))
    }
}
