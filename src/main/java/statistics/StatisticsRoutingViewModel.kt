package statistics

import app.betting.model.GameType

/**
 * Tells the statistics router which screen to open.
 */
class StatisticsRoutingViewModel(
    private val isStatisticsForGameEnabledUseCase: IsStatisticsForGameEnabledUseCase,
) {

    /** True when at least one game has its statistics enabled, so the dashboard has content. */
    fun isDashboardEnabled(): Boolean =
        listOf(GameType.LOTO, GameType.EURODREAMS, GameType.EUROMILLIONS)
            .any { isStatisticsForGameEnabledUseCase(it) }
}
