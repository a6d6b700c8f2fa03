package statisticsres

/**
 * String ids of the statistics home screen, under the names its screens use.
 */
object StatisticsStrings {
    val homeTitle: Int = R.string.statistics_home_title
    val disconnectedTitle: Int = R.string.statistics_disconnected_title
    val disconnectedMessage: Int = R.string.statistics_disconnected_message
}
