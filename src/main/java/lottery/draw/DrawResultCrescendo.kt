/*
 * Crescendo draw result whose grid is a letter draw and whose boards are Crescendo boards, all
 * forwarded to BaseDrawResult; videoId defaults to null when omitted.
 */
package lottery.draw

import java.time.OffsetDateTime

data class CrescendoDrawResult(

        override val id: String,
        override val externalId: String,
        override val plannedAt: OffsetDateTime,
        override val grid: DrawNumbers.LetterDraw,
        override val videoId: String? = null,
        override val shares: GameBoards.CrescendoBoards,
        override val current: Boolean
) : BaseDrawResult(id, externalId, plannedAt, current, grid, videoId, shares)
