package myspace.uimodel

/**
 * Model representing the data related to money on playscan bubble
 *
 * @property date date of the cumulated bets
 * @property value money value of the user
 */
data class CumulatedBetWeekUIModel(
    val date: String,
    val value: String
)
