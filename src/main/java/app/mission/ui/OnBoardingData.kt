package app.mission.ui

/**
 * Data of the onboarding chip: cta is the label of its call to action, which the tracking also
 * sends as the campaign name.
 */
data class OnBoardingData(
    val cta: String,
)
