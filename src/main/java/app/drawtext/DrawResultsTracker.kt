/*
 * Forwards the draw result details screen's analytics to an AnalyticsFacade. Initialization and
 * the enabled flag pass straight through, and each track call sends one fixed DrawResultsTracking
 * event tagged with the lottery game.
 */
package app.drawtext

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import android.content.Context
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import drawresults.tracking.DrawResultsTracking
import app.tracking5.TrackingEvent

class DrawResultsTracker(
    private val trackingManager: AnalyticsFacade,
) {

    fun initialize(context: Context) {
        trackingManager.initialize(context)
    }

    /**
     * For AMIGO this returns a no-op. Otherwise trackBatchEvent is called as soon as getPushAction
     * runs, and the function it returns is what the caller invokes later.
     */
    fun getPushAction(type: MainDrawGameType): () -> Unit =
        if (type == MainDrawGameType.AMIGO) {
            // no push tracking for amigo
            {}
        } else {
            trackingManager.trackBatchEvent(TrackingEvent.DRAW_RESULTS_DETAILS_PUSH)
        }

    fun setTrackingEnabled(enabled: Boolean) {
        trackingManager.setTrackingEnabled(enabled)
    }

    /**
     * The number of favourites is sent as the nb_favoris custom property.
     */
    fun trackSimulateFavorite(gameType: LotteryGame, nbFavoris: Int) =
        trackingManager.trackGameIndexes(
            DrawResultsTracking.DRAW_RESULTS_DETAILS_SIMULATE_FAVORITE,
            gameType,
            customProperties = mapOf("nb_favoris" to nbFavoris),
        )

    fun trackSeeDraw(gameType: LotteryGame) =
        trackingManager.trackGameIndexes(DrawResultsTracking.DRAW_RESULTS_DETAILS_SEE_DRAW, gameType)

    fun trackSimulate(gameType: LotteryGame) =
        trackingManager.trackGameIndexes(DrawResultsTracking.DRAW_RESULTS_DETAILS_SIMULATE, gameType)

    /**
     * The screen view carries both the details view constant and the DRAW_RESULTS_DETAILS tracking
     * event.
     */
    fun trackView(gameType: LotteryGame) =
        trackingManager.trackScreen(
            DrawResultsTracking.DRAW_RESULTS_DETAILS_VIEW,
            gameType,
            trackingEvent = TrackingEvent.DRAW_RESULTS_DETAILS,
        )
}
