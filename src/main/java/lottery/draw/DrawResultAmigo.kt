/*
 * Amigo draw result that passes its special-numbers grid, optional video and Amigo boards up to
 * BaseDrawResult, and adds an intraday draw number and optional promotion text.
 */
package lottery.draw

import java.time.OffsetDateTime

data class AmigoDrawResult(

        override val id: String,
        override val externalId: String,
        override val plannedAt: OffsetDateTime,
        override val grid: DrawNumbers.SpecialNumbersDraw,
        override val videoId: String? = null,
        override val shares: GameBoards.AmigoBoards,
        override val current: Boolean,
        val intradayDrawNumber: String,
        val promotionDescription: String? = null,
) : BaseDrawResult(id, externalId, plannedAt, current, grid, videoId, shares)
