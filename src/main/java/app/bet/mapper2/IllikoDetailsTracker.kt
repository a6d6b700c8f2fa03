package app.bet.mapper2

import analytics2.AnalyticsFacade
import app.bet2.BetIllikoTrackingEvent

/**
 * Tracking of the illiko bet details screen. Each method returns the facade's () -> Unit for the
 * caller to run.
 */
class IllikoDetailsTracker(
    private val trackingManager: AnalyticsFacade,
) {

    /**
     * The screen view carries the game name and the bet's tracking status code.
     */
    fun trackDetailsView(betName: String, trackingStatusCode: String): () -> Unit =
        trackingManager.trackPage(
            BetIllikoTrackingEvent.BET_ILLIKO_DETAILS_VIEW,
            properties = mapOf(
                "jeu" to betName,
                "statut_jeu" to trackingStatusCode,
            ),
        )

    /**
     * The game name fills the "{s}" level of the click.
     */
    fun trackReplayClick(betName: String): () -> Unit =
        trackingManager.trackAudienceProperties(
            BetIllikoTrackingEvent.BET_ILLIKO_DETAILS_CLICK_REPLAY,
            labels = listOf(betName),
        )

    fun trackCollectionClick(betName: String): () -> Unit =
        trackingManager.trackAudienceProperties(
            BetIllikoTrackingEvent.BET_ILLIKO_DETAILS_CLICK_COLLECTION,
            labels = listOf(betName),
        )
}
