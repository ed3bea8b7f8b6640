package testsupport

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.category_chooser.CategoryChooserFragment
import fr.melteza.actionouverite.ui.game.GameFragment
import fr.melteza.actionouverite.ui.main.MainActivity
import fr.melteza.actionouverite.ui.select_players.SelectPlayersFragment

/** The app from its main screen, reached as a person does: taps on the screens the nav host shows. */
object PlayScreens {

    fun MainActivity.navHost(): Fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!

    /** The screen the nav host shows. */
    fun MainActivity.screen(): Fragment? = navHost().childFragmentManager.primaryNavigationFragment

    fun MainActivity.find(id: Int): View = screen()!!.requireView().findViewById(id)

    fun MainActivity.tap(id: Int) {
        find(id).performClick()
        idle()
    }

    /** Taps Play and waits for the screen it opens. */
    inline fun <reified T : Fragment> MainActivity.play(): T {
        tap(R.id.play_button)
        waitFor { screen() is T && screen()!!.view != null }
        return screen() as T
    }

    fun View.row(position: Int): View = (this as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    fun View.tapRows(vararg positions: Int) {
        positions.forEach { row(it).performClick(); idle() }
    }

    /** Play, every saved player picked, the category rows [rows] chosen, start: the game. */
    fun MainActivity.startGame(vararg rows: Int): GameFragment {
        if (app.repository.players().blockingFirst().isEmpty()) {
            play<CategoryChooserFragment>()
        } else {
            val list = play<SelectPlayersFragment>().requireView().findViewById<View>(R.id.players_list)
            list.tapRows(*IntArray((list as RecyclerView).adapter!!.itemCount) { it })
            tap(R.id.choose_categories_button)
        }
        find(R.id.recycler).tapRows(*rows)
        tap(R.id.start_game_button)
        return screen() as GameFragment
    }
}
