package selection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.melteza.actionouverite.data.DataRepository
import fr.melteza.actionouverite.model.Player
import io.reactivex.disposables.Disposable

/**
 * The saved players and the ones picked for the next game. The selection lives here and in the
 * screen's adapter; both start empty on each [loadPlayers] and drop players that no longer exist.
 */
class SelectPlayersViewModel(private val repository: DataRepository) : ViewModel() {

    private val playersData = MutableLiveData<List<Player>>()
    private val selectedCountData = MutableLiveData(0)
    private val selectedIds = LinkedHashSet<Long>()
    private var subscription: Disposable? = null

    val players: LiveData<List<Player>> = playersData
    val selectedCount: LiveData<Int> = selectedCountData

    /** Starts a new selection and follows the saved players. */
    fun loadPlayers() {
        subscription?.dispose()
        selectedIds.clear()
        selectedCountData.value = 0
        subscription = repository.players().subscribe { players ->
            selectedIds.retainAll(players.map { it.id })
            selectedCountData.value = selectedIds.size
            playersData.value = players
        }
    }

    fun addPlayer(player: Player) {
        selectedIds.add(player.id)
        selectedCountData.value = selectedIds.size
    }

    fun removePlayer(player: Player) {
        selectedIds.remove(player.id)
        selectedCountData.value = selectedIds.size
    }

    /** The picked players' ids, in the order they were picked. */
    fun selectedPlayerIds(): LongArray = selectedIds.toLongArray()

    override fun onCleared() {
        subscription?.dispose()
    }
}
