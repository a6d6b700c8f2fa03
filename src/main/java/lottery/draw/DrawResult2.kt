/*
 * Models the two kinds of draw result that carry a chance draw, split boards, raffle codes and an
 * optional raffle prize. Each subclass overrides grid and shares with a narrower subtype, so a
 * special result can only hold special numbers and boards and a classic result only classic ones.
 * Every field is forwarded unchanged to the parent constructors.
 */
package lottery.draw

import lottery.draw.DrawNumbers.ChanceDraw
import lottery.draw.GameBoards.SplitDrawBoards
import java.time.OffsetDateTime

/**
 * Sealed, so a when over these results only needs the special and classic cases.
 */
sealed class DrawResult2(
    override val id: String,
    override val externalId: String,
    override val plannedAt: OffsetDateTime,
    override val grid: ChanceDraw,
    override val videoId: String?,
    override val shares: SplitDrawBoards,
    override val current: Boolean,
    open val raffleCodes: List<String>,
    open val raffleWinning: Prize.LotoPrize?,
    open val jokerPlus: String,
) : BaseDrawResult(id, externalId, plannedAt, current, grid, videoId, shares) {

    /**
     * videoId and raffleWinning default to null, so callers may leave them out.
     */
    data class SpecialDrawResult(
        override val id: String,
        override val externalId: String,
        override val plannedAt: OffsetDateTime,
        override val grid: ChanceDraw.SpecialChanceDraw,
        override val videoId: String? = null,
        override val shares: SplitDrawBoards.SpecialBoards,
        override val current: Boolean,
        override val raffleCodes: List<String>,
        override val jokerPlus: String,
        override val raffleWinning: Prize.LotoPrize? = null,
        val type: SpecialType,
    ) : DrawResult2(
        id, externalId, plannedAt, grid, videoId, shares, current, raffleCodes, raffleWinning, jokerPlus
    ) {
        enum class SpecialType {
            SUPER_LOTO,
            GRAND_LOTO
        }
    }

    /**
     * promoMultiplier is an optional string that defaults to null, like videoId and raffleWinning.
     */
    data class ClassicDrawResult(
        override val id: String,
        override val externalId: String,
        override val plannedAt: OffsetDateTime,
        override val grid: ChanceDraw.ClassicChanceDraw,
        override val videoId: String? = null,
        override val shares: SplitDrawBoards.ClassicBoards,
        override val current: Boolean,
        override val raffleCodes: List<String>,
        override val jokerPlus: String,
        override val raffleWinning: Prize.LotoPrize? = null,
        val promoMultiplier: String? = null,
    ) : DrawResult2(
        id, externalId, plannedAt, grid, videoId, shares, current, raffleCodes, raffleWinning, jokerPlus
    )
}
