package app.game.listener

/**
 * Gives access to one GameActivityListener through a read-only property.
 */
interface GameListenerProvider {
    val listener: GameActivityListener
}
