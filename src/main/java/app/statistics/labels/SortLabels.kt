package app.statistics.labels

import statistics.R

/**
 * String ids of the sort options of the statistics tables, one per sort type.
 */
object SortLabels {
    val DEFAULT: Int = R.string.statistics_sort_default
    val DRAWN_COUNT_DESC: Int = R.string.statistics_sort_drawn_count_desc
    val DRAWN_COUNT: Int = R.string.statistics_sort_drawn_count
    val DATE_DESC: Int = R.string.statistics_sort_date_desc
    val DATE: Int = R.string.statistics_sort_date
}
