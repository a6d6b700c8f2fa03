package simulation.list

/**
 * Where the simulated favourites screen sends the player: the sign-up screen.
 */
sealed class SignUpEvent {
    data object SignUp : SignUpEvent()
}
