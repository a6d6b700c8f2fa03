package app.numbers.screen

import bet.ui.model.BallsUIModel

/**
 * UI model of footer of statistics screen.
 */
data class StatisticsFooterUIModel(
    /**
     * The group of balls for all numbers currently selected.
     */
    val balls: BallsUIModel,
    /**
     * Flag to know whether the numbers of this footer compose a playable grid of
     * bet.
     */
    val isPlayable: Boolean,
)
