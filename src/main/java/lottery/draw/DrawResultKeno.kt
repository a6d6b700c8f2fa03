/*
 * Describes one Keno draw. The base draw fields go to BaseDrawResult, while the Keno-only values
 * stay here as strings, along with a format version and a session derived at construction from the
 * intraday draw number.
 */
package lottery.draw

import java.time.OffsetDateTime

data class KenoDrawResult(
    override val id: String,
    override val externalId: String,
    override val plannedAt: OffsetDateTime,
    override val grid: DrawNumbers.PlainNumbersDraw,
    override val videoId: String? = null,
    override val shares: GameBoards.KenoBoards,
    override val current: Boolean,
    val jokerPlus: String,
    val multiplier: String,
    val intradayDrawNumber: String,
    val version: DrawVersion
) : BaseDrawResult(id, externalId, plannedAt, current, grid, videoId, shares) {

    enum class DrawVersion {VERSION_2020, VERSION_2025}

    // Intraday draw number 1 is the noon draw, 2 the evening draw.
    val drawSession: DrawTime? =
        when (intradayDrawNumber.toIntOrNull()) {
            1 -> DrawTime.NOON
            2 -> DrawTime.EVENING
            else -> null
        }

}
