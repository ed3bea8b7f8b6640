/*
 * Builds its rows from ShareType.values(), so the number of rows and their order follow the enum's
 * declaration order. There is no method to change them. Each bind draws the type's icon and title
 * and wires the row click to pass that ShareType to the listener.
 */
package fr.melteza.actionouverite.ui.share.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.ShareType

/** One row per [ShareType]: its tinted icon and its title. */
class ShareAdapter(private val listener: ShareListener) : RecyclerView.Adapter<ShareAdapter.ViewHolder>() {

    interface ShareListener {
        fun onShareSelected(shareType: ShareType)
    }

    /**
     * Read once when the adapter is created, so the rows never change while it lives.
     */
    private val shareTypes = ShareType.values()

    override fun getItemCount() = shareTypes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_share, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(shareTypes[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.share_icon)
        private val title: TextView = view.findViewById(R.id.share_title)

        fun bind(shareType: ShareType) {
            icon.setImageResource(shareType.iconResId)
            // setColorFilter takes a color value, so the color resource is resolved through the
            // row's context first.
            icon.setColorFilter(ContextCompat.getColor(itemView.context, shareType.iconTintColorId))
            title.setText(shareType.titleResId)
            // Set on every bind, so a recycled row reports the type it now shows.
            itemView.setOnClickListener { listener.onShareSelected(shareType) }
        }
    }
}
