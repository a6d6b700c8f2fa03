package app.numbers.screen

import app.banner.TextUIModel
import ui.subheader.SubHeaderTabUIModel

/**
 * UI model of Statistics screen.
 */
data class GameStatisticsUIModel(
    /**
     * Identifier indicating which number category is currently visible on the screen.
     */
    val numbersCategoryType: NumbersCategoryType = NumbersCategoryType.PRIMARY,
    /**
     * List of numbers category tabs, indexed by number category type.
     */
    val tabs: Map<NumbersCategoryType, SubHeaderTabUIModel>,
    /**
     * List of primary sorts, defining which option is actually selected.
     */
    val primarySortsGroup: List<StatisticsSortUIModel>,
    /**
     * List of secondary sorts, defining which option is actually selected.
     */
    val secondarySortsGroup: List<StatisticsSortUIModel>,
    /**
     * The statistics for the numbers of the primary category.
     */
    val primaryNumbers: List<StatisticNumberUIModel>,
    /**
     * The statistics for the numbers of the secondary category.
     */
    val secondaryNumbers: List<StatisticNumberUIModel>,
    /**
     * The footer.
     */
    val footer: StatisticsFooterUIModel,
    /**
     * Flag indicating whether the error about the minimum combination not being
     * reached must be shown.
     */
    val shouldShowMinCombinationNotReachedError: Boolean = false,
    /**
     * List of text labels giving legal links and information.
     */
    val legalMentions: List<TextUIModel>,
)
