package app.numbers.screen

import app.banner.TextUIModel

/**
 * UI model of statistics primary or secondary sort.
 */
data class StatisticsSortUIModel(
    /**
     * The label.
     */
    val label: TextUIModel,
    /**
     * Flag to know if this sort is selected.
     */
    val selected: Boolean,
    /**
     * The number category related to this sort.
     */
    val numbersCategoryType: NumbersCategoryType,
    /**
     * The sort type.
     */
    val numbersSortType: NumbersSortType,
)
