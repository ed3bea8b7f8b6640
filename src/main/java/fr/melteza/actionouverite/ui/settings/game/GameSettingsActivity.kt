/*
 * Shows the game mode settings screen, with one view for the taking-turns mode and one for the
 * random mode, both backed by a GameSettingsViewModel. The view model comes from the injected
 * factory, so onCreate depends on injection having filled viewModelFactory first. onCreate loads
 * the view model and then observes its mode, so the checked state of both views is always set from
 * the view model's current value. Clicks only pass the chosen mode to setMode. onResume logs a
 * screen view each time the screen comes back to the foreground.
 */
package fr.melteza.actionouverite.ui.settings.game

import promo.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.GameMode
import gamesettings.GameSettingsViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_settings_game.*

class GameSettingsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: AnalyticsTracker

    private lateinit var viewModel: GameSettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_settings_game)
        setToolbarTitleRes(R.string.settings_game_title)

        // ViewModelProvider keeps the same view model across configuration changes, so load() is
        // called again on each recreation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(GameSettingsViewModel::class.java)
        viewModel.load()
        // A null mode is ignored, which leaves the previous selection on screen.
        viewModel.mode.observe(this) { newMode ->
            if (newMode != null) {
                updateModeSelection(newMode)
            }
        }

        takingTurns.setOnClickListener { viewModel.setMode(GameMode.TAKING_TURNS) }
        random.setOnClickListener { viewModel.setMode(GameMode.RANDOM) }
    }

    override fun onResume() {
        super.onResume()
        analytics.logScreenView(this, "Game Settings")
    }

    private fun updateModeSelection(newMode: GameMode) {
        // Each view is checked only when the mode matches it, so RANDOM unchecks takingTurns and
        // checks random.
        takingTurns.isChecked = newMode == GameMode.TAKING_TURNS
        random.isChecked = newMode == GameMode.RANDOM
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, GameSettingsActivity::class.java))
        }
    }
}
