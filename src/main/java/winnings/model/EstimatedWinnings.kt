package winnings.model

import app.winnings3.Prize
import java.time.OffsetDateTime
import lottery.draw.BaseDrawResult
import lottery.draw.DrawTime

/**
 * Estimated winnings of a bet or a simulation for one draw, in cents. totalWinnings is
 * [HIDDEN_WINNINGS] when the service did not give every amount of the board it covers.
 */
data class EstimatedWinnings(
    val plannedAt: OffsetDateTime,
    val drawTime: DrawTime?,
    val totalWinnings: Long,
    val hasAnnuity: Boolean,
    val drawResult: BaseDrawResult,
    val prize: Prize?,
) {
    /** The amount is not known, so no profit is shown for it. */
    val isHidden: Boolean
        get() = totalWinnings == HIDDEN_WINNINGS

    /** Nothing is won, or the amount is not known. */
    val isEmpty: Boolean
        get() = totalWinnings <= 0L

    companion object {
        const val HIDDEN_WINNINGS = -999L
    }
}
