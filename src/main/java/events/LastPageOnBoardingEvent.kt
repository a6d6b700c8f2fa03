package events

/**
 * What the user did on the last onboarding page.
 */
sealed class LastPageOnBoardingEvent {

    data object RegisterClicked : LastPageOnBoardingEvent()

    data object ConnectionClicked : LastPageOnBoardingEvent()

    data object IgnoreClicked : LastPageOnBoardingEvent()
}
