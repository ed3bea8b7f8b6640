/*
 * Shows an update prompt driven by a Config parsed from JSON. The reminder registers on the given
 * lifecycle when it is built. loadConfig must run first, because with a null config nothing is
 * ever shown. A normal reminder appears only when checkForUpdate is called and offers a decline
 * button. A forced update cannot be cancelled and is shown again on every resume. One dialog is
 * created lazily and reused, and on destroy it is dismissed and the observer is removed.
 */
package fr.melteza.actionouverite.ui.widget

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import fr.melteza.actionouverite.enfants.R
import logging.Logger
import util.StoreLauncher

class UpdateReminder(
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val moshi: Moshi
) : LifecycleObserver {

    private var config: Config? = null
    private var dialog: AlertDialog? = null

    init {
        lifecycle.addObserver(this)
    }

    /**
     * For example, enabled with versionCode 31 gives true, versionCode 30 gives false, and a null
     * config gives false.
     */
    private fun shouldShowReminder(): Boolean {
        val versionCode = config?.versionCode ?: 0
        return config != null && config!!.enabled && versionCode > 30
    }

    private fun showDialog() {
        // Outside STARTED, or while the activity is finishing, the call does nothing. Nothing is
        // queued for later.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && !activity.isFinishing) {
            // The title and buttons are fixed from the config when the dialog is first built. A
            // later loadConfig does not change an existing dialog.
            if (dialog == null) {
                val title = if (config?.forceUpdate == true) {
                    R.string.update_reminder_title_force
                } else {
                    R.string.update_reminder_title
                }

                val dialogBuilder = AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(R.string.update_reminder_message)
                    .setPositiveButton(R.string.update_reminder_update_button) { _, _ ->
                        StoreLauncher.launch(activity)
                    }

                if (config?.forceUpdate == true) {
                    dialogBuilder.setCancelable(false)
                } else {
                    dialogBuilder.setNegativeButton(R.string.update_reminder_no_button, null)
                }

                dialog = dialogBuilder.create()
                dialog!!.show()
            } else {
                dialog!!.show()
            }
        }
    }

    fun checkForUpdate() {
        if (shouldShowReminder()) {
            showDialog()
        }
    }

    /**
     * If parsing fails, the error is logged and the previous config is kept.
     */
    fun loadConfig(configJson: String) {
        val adapter = moshi.adapter(Config::class.java)
        try {
            config = adapter.fromJson(configJson)
        } catch (e: Exception) {
            Logger.error(e)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dialog?.dismiss()
        lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Only forced updates prompt again on resume, for example when the user comes back from
        // the store without having updated.
        if (shouldShowReminder() && config?.forceUpdate == true) {
            showDialog()
        }
    }

    /**
     * Maps the JSON keys enabled, versionCode and force_update.
     */
    @JsonClass(generateAdapter = true)
    data class Config(
        val enabled: Boolean,
        val versionCode: Int,
        @Json(name = "force_update")val forceUpdate: Boolean
    )
}
