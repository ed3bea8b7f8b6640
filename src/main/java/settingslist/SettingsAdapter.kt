/*
 * Builds its rows from Setting.values(), so the rows follow the enum's order and cannot be changed
 * afterwards. Each bind fills in the row's title, description and button label from that Setting.
 * Only the button, not the whole row, reports the Setting to the listener.
 */
package settingslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Setting

/**
 * One row per [Setting]: title, description and a button that selects it.
 */
class SettingsAdapter(private val listener: SettingListener) : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {

    interface SettingListener {
        fun onSettingSelected(setting: Setting)
    }

    /**
     * Read once when the adapter is created, so getItemCount is fixed for the adapter's lifetime.
     */
    private val settings = Setting.values()

    override fun getItemCount() = settings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(settings[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.setting_row_title)
        private val description: TextView = view.findViewById(R.id.setting_row_description)
        private val button: Button = view.findViewById(R.id.setting_row_button)

        fun bind(setting: Setting) {
            title.setText(setting.title)
            description.setText(setting.description)
            button.setText(setting.button)
            // Set on every bind, so a recycled row's button reports the setting it now shows.
            button.setOnClickListener { listener.onSettingSelected(setting) }
        }
    }
}
