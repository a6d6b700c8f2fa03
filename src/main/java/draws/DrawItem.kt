package draws

import app.draw.jackpot.DrawAnnounceWithMentionModel
import lottery.draw.DrawResult

/**
 * A coming draw: the draw itself and its announce (jackpot and mention).
 */
data class DrawItem(
    val draw: DrawResult,
    val announce: DrawAnnounceWithMentionModel,
)
