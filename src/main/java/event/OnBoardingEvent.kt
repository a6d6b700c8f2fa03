package event

/**
 * Where the onboarding carousel sends the user once it is left: the primary way (the carousel
 * was read to its end) or the secondary way (a page was skipped).
 */
sealed class OnBoardingEvent {
    data object Primary : OnBoardingEvent()
    data object Secondary : OnBoardingEvent()
}
