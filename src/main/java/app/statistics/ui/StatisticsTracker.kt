/*
 * Builds analytics events for the statistics details screen. Each method maps the game type to its
 * category and the chosen tab or sort to labels. Every method returns the () -> Unit produced by
 * the facade rather than a plain value, so the caller decides when to run it.
 */
package app.statistics.ui

import app.numbers.screen.NumbersCategoryType
import app.numbers.screen.NumbersSortType
import app.numbers.screen.MivaTorEvent
import app.labels2.toLabel
import app.tracking5.TrackingEvent
import game.mapping2.toCategory
import lottery.statistics.GameType
import analytics2.AnalyticsFacade

class StatisticsTracker(private val trackingManager: AnalyticsFacade) {

    /**
     * Uses the play event when the grid is playable and the play-error event otherwise, labelled
     * with the current tab.
     */
    fun trackPlay(
        gameType: GameType,
        numbersCategory: NumbersCategoryType,
        isPlayable: Boolean
    ): () -> Unit =
        trackingManager.trackGameIndexes(
            audience = if (isPlayable) {
                MivaTorEvent.STATISTICS_DETAILS_PLAY
            } else {
                MivaTorEvent.STATISTICS_DETAILS_PLAY_ERROR
            },
            gameType = gameType.toCategory(),
            labels = listOf(
                numbersCategory.toLabel()
            )
        )

    fun trackSort(
        gameType: GameType,
        numbersCategory: NumbersCategoryType,
        sort: NumbersSortType
    ): () -> Unit =
        trackingManager.trackGameIndexes(
            audience = MivaTorEvent.STATISTICS_DETAILS_SORT,
            gameType = gameType.toCategory(),
            labels = listOf(
                numbersCategory.toLabel(),
                sort.toLabel()
            )
        )

    /**
     * The error view carries no labels, unlike the success view.
     */
    fun trackErrorView(gameType: GameType): () -> Unit =
        trackingManager.buildGameEvent(
            audience = MivaTorEvent.STATISTICS_DETAILS_ERROR_VIEW,
            gameType = gameType.toCategory(),
        )

    /**
     * This is the only method that also passes a batch event to the facade's buildGameEvent.
     */
    fun trackSuccessView(
        gameType: GameType,
        numbersCategory: NumbersCategoryType
    ): () -> Unit =
        trackingManager.buildGameEvent(
            audience = MivaTorEvent.STATISTICS_DETAILS_SUCCESS_VIEW,
            gameType = gameType.toCategory(),
            labels = listOf(
                numbersCategory.toLabel()
            ),
            batchEvent = TrackingEvent.STATISTICS_DETAILS,
        )
}
