package players

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.melteza.actionouverite.data.DataRepository
import fr.melteza.actionouverite.enfants.R
import fr.melteza.actionouverite.model.Player
import fr.melteza.actionouverite.ui.common.ToastMessage
import io.reactivex.disposables.CompositeDisposable
import promo.AnalyticsTracker
import util.addTo
import viewmodel.OneShotLiveData

/**
 * The players list, and adding, renaming and deleting players.
 */
class PlayersViewModel(
    private val repository: DataRepository,
    private val analytics: AnalyticsTracker
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val playersData = MutableLiveData<List<Player>>()
    private val closeDialogEvent = OneShotLiveData<Unit>()
    private val toastMessage = ToastMessage()

    init {
        repository.players()
            .subscribe { playersData.value = it }
            .addTo(disposables)
    }

    fun players(): LiveData<List<Player>> = playersData

    /** Emits when the player dialog can close after a save. */
    fun closeDialog(): LiveData<Unit> = closeDialogEvent

    fun messages(): ToastMessage = toastMessage

    /**
     * Adds a player when [player] is null, renames [player] otherwise. A blank name only shows a
     * toast, so the dialog stays open.
     */
    fun savePlayer(player: Player?, name: String) {
        val trimmedName = name.trim()
        if (trimmedName.isEmpty()) {
            toastMessage.value = R.string.players_name_empty_error
            return
        }
        if (player == null) {
            repository.insertPlayer(trimmedName)
            analytics.logAddPlayer(trimmedName)
        } else {
            repository.updatePlayer(player.copy(name = trimmedName))
        }
        closeDialogEvent.value = Unit
    }

    fun deletePlayer(player: Player) {
        repository.deletePlayer(player)
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
