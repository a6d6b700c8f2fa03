/*
 * Builds deferred analytics events for moving through the bet flow, each returned as the () ->
 * Unit lambda that AnalyticsFacade produces, so nothing is sent until the caller invokes it. Most
 * methods pick an audience key from a default and a speedy variant with selectSpeedyOrDefault on
 * the BetFormat, then pass it with the game kind of the RenroVan to trackGameIndexes.
 * trackBetPlaced instead builds a product event that carries an order whose amount is the stake in
 * euros.
 */
package app.di.core

import android.content.Context
import analytics2.AnalyticsFacade
import analytics2.getCategory
import analytics2.getSlug
import app.action.CrossSellTracking
import app.bet.convert.gameKind
import app.bet.convert.getGameType
import app.bet.convert.getJokerPlusList
import app.bet.convert.trackingGameOption
import app.draw.results.selectSpeedyOrDefault
import app.eulerian.Order as OrderProxy
import app.util5.toEuros
import bet.detail.model.BetFormat
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Analytics tracking for bet navigation and starting point interactions.
 * Delegates to AnalyticsFacade.
 */
class BetNavigationTracker(
    private val trackingManager: AnalyticsFacade,
    private val context: Context
) {

    /**
     * Shared by trackClickClose and trackClickMyHistory: the starting point chooses one of the two
     * keys, and the event carries no extra indexes.
     */
    private fun trackStartingPointEvent(
        gameType: RenroVan,
        startingPointType: BetFormat,
        audienceTrackingType: CrossSellTracking,
        audienceTrackingSpeedyType: CrossSellTracking
    ): () -> Unit {
        val audienceTrackingName = startingPointType.selectSpeedyOrDefault(audienceTrackingType, audienceTrackingSpeedyType)

        return trackingManager.trackGameIndexes(audienceTrackingName, gameType.gameKind())
    }

    fun trackBetPlaced(bet: Bet, transactionID: String, startingPointType: BetFormat): () -> Unit {
        val gameType = bet.getGameType()
        val game = gameType.gameKind()
        val gameSlug = game.getSlug()
        val category = game.getCategory()
        // Any duration above 1 gives "1", so a duration of 1 or 0 gives "0".
        val packagePeriod = if (bet.subscription.duration > 1) "1" else "0"
        // "1" when the bet has at least one joker plus entry, otherwise "0". It is computed for
        // every game but stored only for Loto below.
        val jokerPlus = bet.getJokerPlusList().isNotEmpty().let {
            if (it) "1" else "0"
        }

        // Mutable so the Loto branch can add joker_plus after creation.
        val optionalProperties = mutableMapOf(
            "option_jeu" to bet.grids.trackingGameOption(),
            "type_grille" to "simple",
            "abo" to packagePeriod
        )

        if (gameType == RenroVan.LOTO) {
            optionalProperties["joker_plus"] = jokerPlus
        }

        // The audience is CREATION_SCREEN or its speedy variant, the same choice made at
        // confirmation time.
        val audienceTrackingName = startingPointType.selectSpeedyOrDefault(CrossSellTracking.CREATION_SCREEN, CrossSellTracking.CREATION_SCREEN_SPEEDY)

        // The order total is the stake in euros.
        val order = OrderProxy(
            transactionID = transactionID,
            amount = bet.stake.toEuros(),
            type = gameSlug,
            currency = "EUR",
            properties = emptyMap(),
        )

        // The slug is both the product name and the "jeu" custom property, and the category comes
        // from the game kind.
        return trackingManager.buildProductEvent(
            audience = audienceTrackingName,
            productName = gameSlug,
            trackingCategory = category,
            customProperties = mapOf("jeu" to gameSlug),
            productProperties = optionalProperties,
            order = order,
        )
    }

    fun trackClickClose(gameType: RenroVan, startingPointType: BetFormat): () -> Unit {
        return trackStartingPointEvent(
            gameType,
            startingPointType,
            CrossSellTracking.CLICK_CLOSE,
            CrossSellTracking.CLICK_CLOSE_SPEEDY
        )
    }

    /**
     * A null gameName means the see-more entry, for example sliceName "top" gives the index
     * "top_voir_plus", while gameName "loto" gives "top_loto".
     */
    fun trackClickItem(gameType: RenroVan, sliceName: String, gameName: String?, startingPointType: BetFormat): () -> Unit {
        val item = if (gameName == null) "_voir_plus" else "_$gameName"
        return trackingManager.trackGameIndexes(
            startingPointType.selectSpeedyOrDefault(CrossSellTracking.CLICK_ITEM, CrossSellTracking.CLICK_ITEM_SPEEDY),
            gameType.gameKind(),
            listOf(sliceName + item)
        )
    }

    /**
     * Uses one fixed key whatever the starting point, since no BetFormat is taken.
     */
    fun trackClickManageJalvaRel(gameType: RenroVan): () -> Unit {
        return trackingManager.trackGameIndexes(CrossSellTracking.CLICK_MANAGE_ABO_PLUS, gameType.gameKind())
    }

    fun trackClickMyHistory(gameType: RenroVan, startingPointType: BetFormat): () -> Unit {
        return trackStartingPointEvent(
            gameType,
            startingPointType,
            CrossSellTracking.CLICK_MY_HISTORY,
            CrossSellTracking.CLICK_MY_HISTORY_SPEEDY
        )
    }
}
