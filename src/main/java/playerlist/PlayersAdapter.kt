/*
 * Shows the saved players, using the list given to setPlayers as is. Every call swaps the whole
 * list and redraws all rows without a diff. Each bind sets the name and connects the row's edit
 * and delete buttons so they hand that Player to the listener, which decides what happens next.
 */
package playerlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Player

/**
 * Rows of the players screen, each with an edit and a delete button.
 */
class PlayersAdapter(private val listener: PlayerListener) : RecyclerView.Adapter<PlayersAdapter.ViewHolder>() {

    interface PlayerListener {
        fun onEditRequested(player: Player)
        fun onDeleteRequested(player: Player)
    }

    private var players: List<Player> = emptyList()

    /** Replaces the rows; null shows none. */
    fun setPlayers(players: List<Player>?) {
        this.players = players.orEmpty()
        // Redraws every row, because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount() = players.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_manage_player, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(players[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.player_row_name)
        private val edit: ImageButton = view.findViewById(R.id.player_row_edit)
        private val delete: ImageButton = view.findViewById(R.id.player_row_delete)

        fun bind(player: Player) {
            name.text = player.name
            // Reset on each bind, so a recycled row's buttons act on the player it now shows.
            edit.setOnClickListener { listener.onEditRequested(player) }
            delete.setOnClickListener { listener.onDeleteRequested(player) }
        }
    }
}
