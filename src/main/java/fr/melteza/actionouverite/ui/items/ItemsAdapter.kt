/*
 * Fills item rows through ListAdapter. Each submitted list is diffed against the last one, first
 * by id and then by equality, so only changed rows rebind. The read-only flag and the user's
 * premium status are not stored in any Item, so the diff cannot detect them: the flag forces a
 * full rebind itself, while premium status is read again only when a row binds. Edit and delete
 * clicks pass the bound Item to the listener.
 */
package fr.melteza.actionouverite.ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Item
import fr.melteza.actionouverite.model.ItemType
import settings.UserSettings

/**
 * Rows of a category's truths and dares. A premium item shows a lock text instead of its own for a
 * non-premium user; a read-only list has no edit or delete buttons.
 */
class ItemsAdapter(
    private val userSettings: UserSettings,
    private val listener: ItemAdapterListener
) : ListAdapter<Item, ItemsAdapter.ViewHolder>(ItemDiff) {

    interface ItemAdapterListener {
        fun onItemEdit(item: Item)
        fun onItemDelete(item: Item)
        fun onEmptyAction()
    }

    private var readOnlyRows = false

    fun setReadOnly(readOnly: Boolean) {
        // Setting the same value again does nothing, so repeated calls do not trigger a full
        // redraw.
        if (readOnlyRows != readOnly) {
            readOnlyRows = readOnly
            // A full rebind is needed because no Item changed, so a new list submitted through the
            // diff would update no rows.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_manage_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val type: TextView = view.findViewById(R.id.item_row_type)
        private val text: TextView = view.findViewById(R.id.item_row_text)
        private val edit: ImageButton = view.findViewById(R.id.item_row_edit)
        private val delete: ImageButton = view.findViewById(R.id.item_row_delete)

        fun bind(item: Item) {
            type.setText(if (item.type == ItemType.DARE) R.string.add_item_dare else R.string.add_item_truth)
            // Checked at bind time, so a change in premium status shows only on rows that bind
            // after it.
            if (item.isPremium && !userSettings.isPremiumUser()) {
                text.setText(R.string.items_locked_text)
            } else {
                text.text = item.text
            }
            val actionsVisibility = if (readOnlyRows) View.GONE else View.VISIBLE
            edit.visibility = actionsVisibility
            delete.visibility = actionsVisibility
            // The listeners are set even when the buttons are hidden; GONE buttons cannot be
            // clicked.
            edit.setOnClickListener { listener.onItemEdit(item) }
            delete.setOnClickListener { listener.onItemDelete(item) }
        }
    }

    private object ItemDiff : DiffUtil.ItemCallback<Item>() {
        /**
         * The same id means the same row, so a row whose text was edited is updated in place
         * rather than removed and added again.
         */
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem.id == newItem.id

        /**
         * Relies on Item's equals, so any field that equals compares, when changed, makes the row
         * rebind.
         */
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }
}
