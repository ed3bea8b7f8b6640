/*
 * Shows a header row followed by one row per category, all taken from one list whose first entry
 * is always the header placeholder; getItemViewType tells the two apart only by whether the entry
 * is a Category. The adapter holds no selection or info state of its own: each category row draws
 * the flags carried by its Category and hands every click to Listener, so a changed category
 * appears only after a new list arrives through setItems.
 */
package fr.melteza.actionouverite.ui.category_chooser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Category
import fr.melteza.actionouverite.model.RecyclerViewHeader
import fr.melteza.actionouverite.model.RecyclerViewRowType

/**
 * The category chooser's rows: a "manage categories" header, then one row per category. The
 * caller notifies the adapter after [setItems].
 */
class CategoryAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onCategoryClick(category: Category)
        fun onManageCategoriesClick()
        fun onCategoryInfoClick(category: Category)
    }

    /**
     * Before setItems runs, the list holds only the header, so the screen shows a single row at
     * position 0.
     */
    private var rows: List<RecyclerViewRowType> = listOf(RecyclerViewHeader())

    fun setItems(categories: List<Category>) {
        // The header is put back in front on every call: with 3 categories, rows holds 4 entries,
        // and category i sits at position i + 1.
        rows = listOf(RecyclerViewHeader()) + categories
    }

    override fun getItemCount() = rows.size

    /**
     * Any entry that is not a Category, meaning the header, maps to TYPE_HEADER.
     */
    override fun getItemViewType(position: Int) = if (rows[position] is Category) TYPE_CATEGORY else TYPE_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(inflater.inflate(R.layout.item_chooser_header, parent, false))
        } else {
            CategoryViewHolder(inflater.inflate(R.layout.item_chooser_category, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows[position]
        // Header holders have no data to bind, so only a category holder paired with a Category
        // row is filled in.
        if (holder is CategoryViewHolder && row is Category) holder.bind(row)
    }

    private inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Set once, when the holder is created, because the header shows the same thing at
            // every position.
            view.setOnClickListener { listener.onManageCategoriesClick() }
        }
    }

    private inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.chooser_category_name)
        private val selected: CheckBox = view.findViewById(R.id.chooser_category_selected)
        private val premium: View = view.findViewById(R.id.chooser_category_premium)
        private val info: View = view.findViewById(R.id.chooser_category_info)
        private val description: TextView = view.findViewById(R.id.chooser_category_description)

        fun bind(category: Category) {
            name.text = category.name
            selected.isChecked = category.isSelected
            // GONE rather than INVISIBLE, so a category without the premium marker leaves no empty
            // gap.
            premium.visibility = if (category.isPremium) View.VISIBLE else View.GONE
            description.text = category.description
            // The text is set even when it is hidden, so turning isInfoShown on only needs a
            // rebind.
            description.visibility = if (category.isInfoShown) View.VISIBLE else View.GONE
            // Both listeners are set again on each bind, so a recycled holder reports the category
            // it now shows and not the one it showed before.
            itemView.setOnClickListener { listener.onCategoryClick(category) }
            info.setOnClickListener { listener.onCategoryInfoClick(category) }
        }
    }

    companion object {
        /**
         * onCreateViewHolder checks only for TYPE_HEADER, so any other view type gets a category
         * holder.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_CATEGORY = 1
    }
}
