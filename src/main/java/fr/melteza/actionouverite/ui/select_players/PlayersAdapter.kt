/*
 * Keeps one PlayerSelect per row, and that row is where a player's picked state lives. A click on
 * a row goes through toggle, which swaps in a copy with the state flipped, redraws that row and
 * tells the listener which way it went. setPlayers rebuilds every row from a new list, keeping the
 * picked state by player id, and then redraws the whole list.
 */
package fr.melteza.actionouverite.ui.select_players

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Player
import fr.melteza.actionouverite.model.PlayerSelect

/**
 * Players to pick for a game. A row click toggles the player and tells the listener; picked
 * players stay picked across [setPlayers] while they still exist.
 */
class PlayersAdapter(private val listener: PlayerListener) : RecyclerView.Adapter<PlayersAdapter.ViewHolder>() {

    interface PlayerListener {
        fun onPlayerAddClick(player: Player)
        fun onPlayerRemoveClick(player: Player)
    }

    private val rows = mutableListOf<PlayerSelect>()

    fun setPlayers(players: List<Player>) {
        // Collected before clearing: if player 1 was picked and the new list holds players 1 and
        // 3, row 1 comes back picked and row 3 unpicked.
        val selectedIds = rows.filter { it.isSelected }.map { it.player.id }.toSet()
        rows.clear()
        rows.addAll(players.map { PlayerSelect(it, it.id in selectedIds) })
        notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_player, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(rows[position])
    }

    private fun toggle(position: Int) {
        val row = rows[position]
        // row still holds the state from before the click, so the line below calls remove for a
        // player who was picked and add for one who was not.
        rows[position] = row.copy(isSelected = !row.isSelected)
        notifyItemChanged(position)
        if (row.isSelected) listener.onPlayerRemoveClick(row.player) else listener.onPlayerAddClick(row.player)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.select_player_name)
        private val selected: CheckBox = view.findViewById(R.id.select_player_selected)

        init {
            view.setOnClickListener {
                // The position is NO_POSITION while the holder is being removed or is waiting for
                // a rebind, and a click at that moment is ignored.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) toggle(bindingAdapterPosition)
            }
        }

        fun bind(row: PlayerSelect) {
            name.text = row.player.name
            selected.isChecked = row.isSelected
        }
    }
}
