/*
 * Groups the primary and secondary number statistics for one game, counted from a start time.
 */
package lottery.statistics

import java.time.OffsetDateTime

data class Statistics(
    val gameType: GameType,
    val beginsAt: OffsetDateTime,
    val primaryNumbers: List<Statistic>,
    val secondaryNumbers: List<Statistic>
)
