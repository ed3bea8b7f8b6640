package gameplay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import fr.melteza.actionouverite.data.DataRepository
import fr.melteza.actionouverite.model.GameMode
import fr.melteza.actionouverite.model.GameState
import fr.melteza.actionouverite.model.ItemType
import fr.melteza.actionouverite.model.Player
import io.reactivex.Completable
import settings.AppPreferences
import settings.UserSettings
import kotlin.random.Random

/**
 * One game: whose turn it is, and the truths and dares of the chosen categories, least played
 * first. Premium items are played by premium users only.
 */
class GameViewModel(
    private val repository: DataRepository,
    private val userSettings: UserSettings,
    private val appPreferences: AppPreferences
) : ViewModel() {

    private val gameStateData = MutableLiveData<GameState>()
    private val gameEventData = MutableLiveData<GameEvent>()
    private var categoryIds = longArrayOf()
    private var players = emptyList<Player>()
    private var playerIndex = 0

    val gameState: LiveData<GameState> = gameStateData
    val gameEvent: LiveData<GameEvent> = gameEventData

    /** The player's name, "" in a game without players. */
    private val currentPlayer: String
        get() = players.getOrNull(playerIndex)?.name ?: ""

    fun setCategories(vararg ids: Long) {
        categoryIds = ids
    }

    /** Loads the chosen players, then gets the first one ready. Runs on the subscribing thread. */
    fun loadPlayers(vararg ids: Long): Completable = Completable.fromAction {
        players = repository.playersByIds(ids)
        playerIndex = 0
        gameStateData.value = GameState.Ready(currentPlayer)
    }

    fun pickTruth() = pick(ItemType.TRUTH, GameEvent.NoTruth)

    fun pickDare() = pick(ItemType.DARE, GameEvent.NoDare)

    /** Gives the turn to the next player, in turn or at random as the game mode says. */
    fun endTurn() {
        if (players.isNotEmpty()) {
            playerIndex = when (appPreferences.getGameMode()) {
                GameMode.TAKING_TURNS -> (playerIndex + 1) % players.size
                GameMode.RANDOM -> Random.nextInt(players.size)
            }
        }
        gameStateData.value = GameState.Ready(currentPlayer)
    }

    /** Plays one of the least played items of [type], or sends [noneEvent] when there is none. */
    private fun pick(type: ItemType, noneEvent: GameEvent) {
        val items = repository.playableItems(categoryIds, type, userSettings.isPremiumUser())
        if (items.isEmpty()) {
            gameEventData.value = noneEvent
            return
        }
        val leastPlayed = items.filter { it.playedCount == items.first().playedCount }
        val item = leastPlayed.random()
        repository.incrementPlayedCount(item)
        gameStateData.value = GameState.Play(currentPlayer, item.text)
    }
}
