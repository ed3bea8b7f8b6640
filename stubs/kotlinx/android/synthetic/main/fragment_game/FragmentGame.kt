// Stand-in for the accessors that the retired kotlin-android-extensions plugin generated for layout fragment_game
package kotlinx.android.synthetic.main.fragment_game

import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.ui.base.BaseFragment

/**
 * Each accessor casts to a non-null type, so it throws as soon as the view is missing, whereas the
 * plugin's accessors returned null.
 */
val BaseFragment.gameCurrentPlayerText: TextView get() = findCachedView(R.id.gameCurrentPlayerText) as TextView

val BaseFragment.gamePlayText: TextView get() = findCachedView(R.id.gamePlayText) as TextView

val BaseFragment.gameTruthOrDareGroup: LinearLayout get() = findCachedView(R.id.gameTruthOrDareGroup) as LinearLayout

val BaseFragment.gameTruthButton: Button get() = findCachedView(R.id.gameTruthButton) as Button

val BaseFragment.gameDareButton: Button get() = findCachedView(R.id.gameDareButton) as Button

val BaseFragment.gameSkipPlayerButton: Button get() = findCachedView(R.id.gameSkipPlayerButton) as Button

val BaseFragment.gameSkipPlayButton: Button get() = findCachedView(R.id.gameSkipPlayButton) as Button

val BaseFragment.gameDareActionButton: Button get() = findCachedView(R.id.gameDareActionButton) as Button

val BaseFragment.gamePostponeRateButton: Button get() = findCachedView(R.id.gamePostponeRateButton) as Button

val BaseFragment.gameSoundButton: ImageButton get() = findCachedView(R.id.gameSoundButton) as ImageButton
