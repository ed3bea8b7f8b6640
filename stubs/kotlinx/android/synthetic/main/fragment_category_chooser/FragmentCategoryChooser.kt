// Stand-in for the accessors that the retired kotlin-android-extensions plugin generated for layout fragment_category_chooser
package kotlinx.android.synthetic.main.fragment_category_chooser

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.base.BaseFragment

/**
 * These accessors throw on access when the view is missing, whereas the plugin's accessors
 * returned null.
 */
val BaseFragment.recycler: RecyclerView get() = findCachedView(R.id.recycler) as RecyclerView

val BaseFragment.start_game_button: FloatingActionButton get() = findCachedView(R.id.start_game_button) as FloatingActionButton

val BaseFragment.label_counter: TextView get() = findCachedView(R.id.label_counter) as TextView
