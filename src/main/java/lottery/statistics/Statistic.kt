/*
 * Draw statistics for one number: its percentage, its draw count and an optional latest draw time.
 */
package lottery.statistics

import java.time.OffsetDateTime

data class Statistic(
    val number: Int,
    val percentage: Float,
    val drawCount: Int,
    val latestDrawnAt: OffsetDateTime?
)
