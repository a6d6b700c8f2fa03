package app.numbers.screen

import app.banner.TextUIModel
import bet.ui.ball.Ball2

/**
 * UI model of statistic for a single number.
 */
data class StatisticNumberUIModel(
    /**
     * The number for this statistic.
     */
    val number: Int,
    /**
     * The ball.
     */
    val ball: Ball2,
    /**
     * The information about the percentage of draws containing this number among
     * all draws.
     */
    val percentage: TextUIModel,
    /**
     * The information about the number of times this number had been drawn in the past.
     */
    val drawCount: TextUIModel,
    /**
     * The information about the latest draw time with this number.
     */
    val latestDrawnAt: TextUIModel,
)
