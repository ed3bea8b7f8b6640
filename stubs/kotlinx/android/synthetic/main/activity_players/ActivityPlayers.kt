// Stand-in for the accessors that the retired kotlin-android-extensions plugin generated for layout activity_players
package kotlinx.android.synthetic.main.activity_players

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import fr.melteza.actionouverite.enfants.R

val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)

val Activity.addPlayerButton: FloatingActionButton get() = findViewById(R.id.addPlayerButton)

val Activity.emptyStateTextView: TextView get() = findViewById(R.id.emptyStateTextView)
