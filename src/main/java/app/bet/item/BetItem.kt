package app.bet.item

import app.grid.model.GridUIModel
import kotlin.time.Duration

/**
 * One grid of a bet list, with its animation settings: whether it is the first flashed grid and
 * the delay before its balls animate.
 */
data class BetItem(
    val grid: GridUIModel,
    val isFirstFlashed: Boolean = false,
    val delay: Duration = Duration.ZERO,
)
