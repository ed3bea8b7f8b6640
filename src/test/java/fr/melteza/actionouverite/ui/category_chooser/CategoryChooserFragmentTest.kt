/*
 * Checks the category chooser inside the main screen. Row 0 opens category management with its
 * creation dialog. The other rows follow the repository's categories, one row down, and tapping a
 * row toggles its selection. A premium category is refused for a non-premium user. The start
 * button shows once something is selected, the counter tracks the count, and starting passes the
 * chosen ids to the game and logs a new-game event. The second test shows that, with due rate
 * counters and premium, the chooser brings the rate dialog and premium rows can be picked.
 */
package fr.melteza.actionouverite.ui.category_chooser

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ratedialog.RateDialogFragment
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.categories.CategoriesActivity
import fr.melteza.actionouverite.ui.game.GameFragment
import fr.melteza.actionouverite.ui.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import testsupport.app
import testsupport.PlayScreens.find
import testsupport.idle
import testsupport.PlayScreens.navHost
import testsupport.PlayScreens.play
import testsupport.PlayScreens.row
import testsupport.PlayScreens.screen
import testsupport.mainScreen
import testsupport.PlayScreens.tap
import testsupport.PlayScreens.tapRows
import testsupport.deliverPurchase

@RunWith(RobolectricTestRunner::class)
class CategoryChooserFragmentTest {

    private fun MainActivity.checked(position: Int) =
        find(R.id.recycler).row(position).findViewById<CheckBox>(R.id.chooser_category_selected).isChecked

    /**
     * The rate dialog sits in the nav host's child fragment manager under this tag, not in the
     * activity's.
     */
    private fun MainActivity.rateDialog() = navHost().childFragmentManager.findFragmentByTag("RateDialogFragment")

    @Test
    fun categoriesAreChosenAndTheGameStarts() {
        val main = mainScreen()
        main.play<CategoryChooserFragment>()
        val list = main.find(R.id.recycler)
        // blockingFirst takes the repository's current emission, so the ids compared below are the
        // stored ones.
        val categories = app.repository.categories().blockingFirst() // rows 1..4, the last one premium
        assertNull(main.rateDialog())

        list.tapRows(0)
        val manage = shadowOf(main).nextStartedActivity
        assertEquals(CategoriesActivity::class.java.name, manage.component!!.className)
        // The captured intent is replayed into a real CategoriesActivity to show that it opens
        // with the name dialog already up.
        Robolectric.buildActivity(CategoriesActivity::class.java, manage).setup()
        idle()
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.category_name))

        assertEquals(View.GONE, main.find(R.id.start_game_button).visibility)
        list.tapRows(1)
        assertTrue(main.checked(1))
        assertEquals(View.VISIBLE, main.find(R.id.start_game_button).visibility)
        assertEquals("1", (main.find(R.id.label_counter) as TextView).text)
        list.tapRows(1, 4) // unselected; premium refused
        assertFalse(main.checked(1) || main.checked(4))

        // The info button expands row 2's description, which must show the text of categories[1],
        // the category on that row.
        list.row(2).findViewById<View>(R.id.chooser_category_info).performClick()
        idle()
        val description = list.row(2).findViewById<TextView>(R.id.chooser_category_description)
        assertEquals(View.VISIBLE, description.visibility)
        assertEquals(categories[1].description, description.text)

        list.tapRows(2, 3)
        assertEquals("2", (main.find(R.id.label_counter) as TextView).text)
        main.tap(R.id.start_game_button)
        val game = main.screen() as GameFragment
        // Rows 2 and 3 map to categories[1] and categories[2], and their ids reach the game in
        // that order as category_ids.
        assertArrayEquals(longArrayOf(categories[1].id, categories[2].id), game.requireArguments().getLongArray("category_ids"))
        assertTrue(ShadowLog.getLogsForTag("GAv4").any { it.msg.contains("new_game_fr") })

        // back on the chooser: its new list follows the categories, the list it left does not
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        // After going back, the fresh chooser list grows to 6 rows while the list captured earlier
        // stays at 5, so a screen that was left stops following the repository.
        app.repository.insertCategory("Perso")
        assertEquals(6, (main.find(R.id.recycler) as RecyclerView).adapter!!.itemCount)
        assertEquals(5, (list as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun premiumUserPicksPremiumAndTheRateDialogComesWhenDue() {
        // 30 finished dares and 5 actions meet the rate policy's counters, so the chooser shows
        // the rate dialog as it opens.
        repeat(30) { app.appPreferences.incrementFinishedDares() }
        repeat(5) { app.ratePolicy.incrementActions() }
        deliverPurchase(app)
        val main = mainScreen()
        main.play<CategoryChooserFragment>()
        assertTrue(main.rateDialog() is RateDialogFragment)
        main.find(R.id.recycler).tapRows(4)
        assertTrue(main.checked(4))
    }
}
