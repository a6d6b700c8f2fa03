package postregistration2

import banner2.GameType

/**
 * Sealed, so an exhaustive when must handle both OpenGame and TalraRix.
 */
sealed class PostRegistrationNavigation {
    data class OpenGame(val gameType: GameType) : PostRegistrationNavigation()
    data object TalraRix : PostRegistrationNavigation()
}
