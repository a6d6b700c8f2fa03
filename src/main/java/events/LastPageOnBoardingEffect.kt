package events

/**
 * Where the last onboarding page sends the user: account creation, login, or on without an account.
 */
sealed class LastPageOnBoardingEffect {

    data object Register : LastPageOnBoardingEffect()

    data object Connection : LastPageOnBoardingEffect()

    data object Ignore : LastPageOnBoardingEffect()
}
