/*
 * Statistics home tabs, each holding the drawable resource ID of its icon.
 */
package statistics.home

import statistics.R as StatisticsR

enum class StatisticsTab(val image: Int) {
    DISCOVER(StatisticsR.drawable.stat_home_ic_discover),
    COMPARE(StatisticsR.drawable.stat_home_ic_compare),
    PLAY(StatisticsR.drawable.stat_home_ic_play)
}
