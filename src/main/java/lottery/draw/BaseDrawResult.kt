/*
 * Sealed base for draw results that holds the numbers, an optional video and the shares, and
 * passes identity, timing and the current flag up to DrawResult.
 */
package lottery.draw

import java.time.OffsetDateTime

sealed class BaseDrawResult(
    override val id: String,
    open val externalId: String,
    override val plannedAt: OffsetDateTime,
    override val current: Boolean,
    open val grid: DrawNumbers,
    open val videoId: String?,
    open val shares: GameBoards,
) : DrawResult(id, externalId, plannedAt, current)
