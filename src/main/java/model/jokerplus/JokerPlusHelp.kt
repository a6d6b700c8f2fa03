package model.jokerplus

/**
 * Header row of the Joker+ block: the jackpot mention and amount, and the explanation a tap on
 * the help icon opens. Without data the help icon is hidden.
 */
data class JokerPlusHelp(
    val title: String?,
    val subtitle: String?,
    val data: Any?
)
