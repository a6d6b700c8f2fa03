package games

/**
 * The free game offered to the player.
 */
data class FreeGame(
    val canPlay: Boolean
) {
    fun isAvailable(): Boolean = canPlay
}
