package notifications

import mission.criteria.Promotion
import games.MyGames

/**
 * Pairs optional MyGames data with a list of Promotion entries, possibly empty.
 */
data class Notifications(
    val myGames: MyGames?,
    val myPromotions: List<Promotion>
)
