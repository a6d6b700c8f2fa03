/*
 * Builds the sort choices for a numbers statistics screen. It pairs five sort types with their
 * labels in a fixed order and marks the choice that matches the current sort as selected.
 */
package app.statistics.ui

import app.banner.TextUIModel
import app.numbers.screen.NumbersCategoryType
import app.numbers.screen.NumbersSortType
import app.numbers.screen.StatisticsSortUIModel
import app.statistics.labels.SortLabels

class NumbersSortOptions {

    /**
     * Each sort type appears once, so exactly one entry is selected, and DEFAULT is selected when
     * no sort type is passed. Every entry carries the given category.
     */
    fun buildSortOptions(
        numbersCategoryType: NumbersCategoryType,
        numbersSortType: NumbersSortType = NumbersSortType.DEFAULT,
    ): List<StatisticsSortUIModel> =
        listOf(
            NumbersSortType.DEFAULT to SortLabels.DEFAULT,
            NumbersSortType.DRAWN_COUNT_DESC to SortLabels.DRAWN_COUNT_DESC,
            NumbersSortType.DRAWN_COUNT to SortLabels.DRAWN_COUNT,
            NumbersSortType.DATE_DESC to SortLabels.DATE_DESC,
            NumbersSortType.DATE to SortLabels.DATE,
        ).map { (type, label) ->
            StatisticsSortUIModel(
                label = TextUIModel.Res.FormattedRes(label),
                selected = numbersSortType == type,
                numbersCategoryType = numbersCategoryType,
                numbersSortType = type,
            )
        }
}
