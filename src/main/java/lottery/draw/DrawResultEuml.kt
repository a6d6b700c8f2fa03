/*
 * Euml draw result with a star-numbers grid and Euromillions boards forwarded to BaseDrawResult.
 * myMillionCodes must be a non-null list, raffleCodes and raffleExceptionalWinning are nullable
 * but must be passed explicitly, and type defaults to null.
 */
package lottery.draw

import java.time.OffsetDateTime
import lottery.promotion.DrawPromotion

data class EumlDrawResult(
        override val id: String,
        override val externalId: String,
        override val plannedAt: OffsetDateTime,
        override val grid: DrawNumbers.StarNumbersDraw,
        override val videoId: String? = null,
        override val shares: GameBoards.EuromillionsBoards,
        override val current: Boolean,
        val myMillionCodes: List<String>,
        val raffleCodes: List<String>?,
        val raffleExceptionalWinning: Prize.ExceptionalPrize?,
        val type: DrawPromotion? = null
) : BaseDrawResult(id, externalId, plannedAt, current, grid, videoId, shares)
