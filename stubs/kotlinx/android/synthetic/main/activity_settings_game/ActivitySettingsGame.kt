// Stand-in for the accessors that the retired kotlin-android-extensions plugin generated for layout activity_settings_game
package kotlinx.android.synthetic.main.activity_settings_game

import android.app.Activity
import android.widget.RadioButton
import fr.melteza.actionouverite.enfants.R

val Activity.takingTurns: RadioButton get() = findViewById(R.id.takingTurns)

val Activity.random: RadioButton get() = findViewById(R.id.random)
