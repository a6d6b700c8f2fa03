/*
 * Turns page and bet data into analytics Actions by passing each call to an AnalyticsFacade,
 * keeping no state beyond that facade. Bet events also get the game taken from the bet and a
 * property map built from its grids and subscription.
 */
package app.tracking.bet

import app.action.Action
import analytics2.AnalyticsFacade
import analytics2.PageInfo
import app.bet.convert.hasMultipleDraws
import app.bet.convert.isOptionSelected
import app.bet.convert.lotteryGame
import app.tracking5.TrackingEvent
import app.util5.toFlag
import fr.taltanix.domain.bet.data.model.bet.Bet

/**
 * Tracker for bet-related audience tracking events.
 */
class BetAudienceTracker(
    private val trackingModelMapper: AnalyticsFacade
) {

    fun trackAudience(
        audienceTracking: PageInfo,
        customProperties: Map<String, String> = emptyMap()
    ): Action<Unit> {
        return trackingModelMapper.trackAudienceProperties(
            audience = audienceTracking,
            customProperties = customProperties
        )
    }

    fun trackBet(
        audienceTracking: PageInfo,
        bet: Bet,
        batchEvent: TrackingEvent? = null,
        customProperties: Map<String, String> = emptyMap()
    ): Action<Unit> {
        // Custom properties go separately from the computed bet properties; the optional batch
        // event is passed on as the starter event, null when not given.
        return trackingModelMapper.trackBetEvent(
            eventType = audienceTracking,
            gameKind = bet.lotteryGame,
            betData = buildBetProperties(bet),
            extraData = customProperties,
            starterEvent = batchEvent
        )
    }

    fun trackScreen(
        audienceTracking: PageInfo
    ): Action<Unit> {
        return trackingModelMapper.trackAudience(audienceTracking)
    }

    fun trackBetView(
        audienceTracking: PageInfo,
        bet: Bet
    ): Action<Unit> {
        return trackingModelMapper.trackGameScreen(
            screenName = audienceTracking,
            gameKind = bet.lotteryGame
        )
    }

    /**
     * Computes string-flag tracking properties from the bet.
     */
    private fun buildBetProperties(bet: Bet): Map<String, String> = HashMap<String, String>().apply {
        // True if at least one grid has an option selected; a bet with no grids yields false.
        val hasOptions = bet.grids.any { it.isOptionSelected() }
        put("options_jeu", hasOptions.toFlag())
        // Grid type is always sent as this fixed value, whatever the bet holds.
        put("type_grille", "simple")
        put("statut_abo", bet.subscription.hasMultipleDraws().toFlag())
    }
}
