/*
 * load copies the stored mode into LiveData, and setMode writes both the preference and the
 * LiveData. Observers see no value until one of the two has run.
 */
package gamesettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.melteza.actionouverite.model.GameMode
import settings.AppPreferences

/**
 * The game mode, stored in the app preferences.
 */
class GameSettingsViewModel(private val preferences: AppPreferences) : ViewModel() {

    private val modeData = MutableLiveData<GameMode>()

    val mode: LiveData<GameMode> = modeData

    fun load() {
        modeData.value = preferences.getGameMode()
    }

    fun setMode(mode: GameMode) {
        preferences.setGameMode(mode)
        modeData.value = mode
    }
}
