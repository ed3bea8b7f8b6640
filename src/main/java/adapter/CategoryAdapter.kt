package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Category

/**
 * Rows of the categories screen. Built-in categories have no edit or delete button; premium ones
 * carry a premium label.
 */
class CategoryAdapter(private val listener: CategoryListener) :
    ListAdapter<Category, CategoryAdapter.ViewHolder>(CategoryDiff) {

    interface CategoryListener {
        fun onDeleteRequested(category: Category)
        fun onEdit(category: Category)
        fun onCategorySelected(category: Category)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_manage_category, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val name: TextView = view.findViewById(R.id.category_row_name)
        private val premium: TextView = view.findViewById(R.id.category_row_premium)
        private val edit: ImageButton = view.findViewById(R.id.category_row_edit)
        private val delete: ImageButton = view.findViewById(R.id.category_row_delete)

        fun bind(category: Category) {
            name.text = category.name
            premium.visibility = if (category.isPremium) View.VISIBLE else View.GONE
            val actionsVisibility = if (category.isReadOnlyCategory()) View.GONE else View.VISIBLE
            edit.visibility = actionsVisibility
            delete.visibility = actionsVisibility
            itemView.setOnClickListener { listener.onCategorySelected(category) }
            edit.setOnClickListener { listener.onEdit(category) }
            delete.setOnClickListener { listener.onDeleteRequested(category) }
        }
    }

    private object CategoryDiff : DiffUtil.ItemCallback<Category>() {
        override fun areItemsTheSame(oldItem: Category, newItem: Category) = oldItem.areItemsTheSame(newItem)

        override fun areContentsTheSame(oldItem: Category, newItem: Category) = oldItem == newItem
    }
}
