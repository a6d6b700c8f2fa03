package games

/**
 * The player's games shown in the notifications: the free game and the draw game, each absent
 * when the server sent none (or an incomplete one).
 */
data class MyGames(
    val freeGame: FreeGame?,
    val drawGame: DrawGame?
)
