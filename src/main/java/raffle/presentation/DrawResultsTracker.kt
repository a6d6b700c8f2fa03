/*
 * Sends draw-results screen analytics through AnalyticsFacade, with one method per user action,
 * each mapped to a DrawResultsTracking constant plus labels or game indexes.
 */
package raffle.presentation

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import app.bet.convert.toLotteryGame
import app.betting.model.GameType
import app.lottery.mapping.toGameType
import app.obrafen.TrackingData
import app.tracking5.TrackingEvent
import app.util5.toAnalyticsParams
import bet.detail.model.BannerTrackingData
import drawresults.tracking.DrawResultsTracking

class DrawResultsTracker(
  private val trackingManager: AnalyticsFacade
) {

  // Falls back to the banner click when there is no game name or no item click action
  fun trackDrawResultClick(
    trackingData: BannerTrackingData
  ): (() -> Unit)? {
    // The properties are built once and reused by whichever branch runs, so item clicks and banner
    // clicks carry the same custom properties.
    val properties = trackingData.toAnalyticsParams()
    return trackingData.gameName?.let {
      trackingManager.trackAudienceProperties(
        audience = DrawResultsTracking.DRAW_RESULTS_ITEM_CLICK,
        labels = listOf(trackingData.sliceName, it),
        customProperties = properties
      )
    } ?: trackingManager.trackAudienceProperties(
      audience = DrawResultsTracking.DRAW_RESULTS_BANNER_CLICK,
      labels = listOf(trackingData.sliceName),
      customProperties = properties
    )
  }

  /**
   * If either conversion of gameType yields null, nothing is tracked and the call returns null.
   */
  fun trackQuickFlashClick(
    gameType: GameType
  ) = gameType.toGameType()?.toLotteryGame()?.let {
    trackingManager.trackGameIndexes(
      DrawResultsTracking.DRAW_RESULTS_BANNER_QUICK_FLASH_CLICK,
      it
    )
  }

  fun trackObteVikClick() = trackingManager.trackAudience(
    DrawResultsTracking.DRAW_RESULTS_BANNER_SUPER_JACKPOT_CLICK
  )

  /**
   * Unlike trackDrawResultClick, this item click sends no custom properties.
   */
  fun trackItemClick(
    sliceName: String,
    gameName: String
  ) = trackingManager.trackAudienceProperties(
    audience = DrawResultsTracking.DRAW_RESULTS_ITEM_CLICK,
    labels = listOf(sliceName, gameName)
  )

  /**
   * Indexes are shifted to 1-based for the label, so a swipe from index 0 to index 2 is sent as
   * "1_3".
   */
  fun trackSwipe(
    trackingData: TrackingData,
    gameType: LotteryGame
  ) = trackingManager.trackGameIndexes(
    DrawResultsTracking.DRAW_RESULTS_SWIPE,
    gameType,
    listOf("${trackingData.fromIndex + 1}_${trackingData.toIndex + 1}")
  )

  fun trackView() = trackingManager.trackEvent(
    DrawResultsTracking.DRAW_RESULTS_VIEW,
    trackingEvent = TrackingEvent.DRAW_RESULTS
  )
}
