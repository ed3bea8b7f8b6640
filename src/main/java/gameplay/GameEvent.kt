package gameplay

sealed class GameEvent {
    /** No truth is left to play in the chosen categories. */
    object NoTruth : GameEvent()
    /** No dare is left to play in the chosen categories. */
    object NoDare : GameEvent()
}
