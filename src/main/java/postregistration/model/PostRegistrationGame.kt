package postregistration.model

import banner2.GameContent
import banner2.GameType

/**
 * The game offered after registration: its type and its content (the banner's source).
 */
data class PostRegistrationGame(
    val gameType: GameType,
    val game: GameContent
)
