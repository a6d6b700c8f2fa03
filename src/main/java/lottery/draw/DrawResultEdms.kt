/*
 * EDMS draw result with a dream-number grid and EDMS boards forwarded to BaseDrawResult. The
 * promotion type, raffle codes and exceptional raffle division prize are optional and default to
 * null when not supplied.
 */
package lottery.draw

import java.time.OffsetDateTime
import lottery.promotion.DrawPromotion

data class EdmsDrawResult(
        override val id: String,
        override val externalId: String,
        override val plannedAt: OffsetDateTime,
        override val grid: DrawNumbers.DreamNumberDraw,
        override val videoId: String? = null,
        override val shares: GameBoards.EdmsBoards,
        override val current: Boolean,
        val type: DrawPromotion? = null,
        val raffleCodes: List<String>? = null,
        val raffleExceptionalWinning: Prize.DivisionPrize? = null
) : BaseDrawResult(id, externalId, plannedAt, current, grid, videoId, shares)
