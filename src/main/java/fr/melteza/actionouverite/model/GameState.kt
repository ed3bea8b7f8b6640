package fr.melteza.actionouverite.model

/** What the game screen shows; [currentPlayer] is the player's name, "" without players. */
sealed class GameState(val currentPlayer: String) {
    class Ready(currentPlayer: String) : GameState(currentPlayer)
    class Play(currentPlayer: String, val truthOrDareText: String) : GameState(currentPlayer)
}
