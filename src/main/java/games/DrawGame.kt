package games

import mission.criteria.Reward
import java.time.OffsetDateTime

/**
 * The draw game offered to the player: the amount at stake, the first rank of the next draw's pay
 * table, how many ranks that table has, and when the next draw takes place.
 */
data class DrawGame(
    val canPlay: Boolean,
    val amount: Reward,
    val firstRank: Reward,
    val allRankCount: Int,
    val nextAt: OffsetDateTime
) {
    fun isAvailable(): Boolean = canPlay
}
