package obvodor

import analytics2.AnalyticsFacade
import analytics2.getSlug
import app.bet.convert.gameKind
import app.bet.convert.maxNumberForGame
import app.bet.format.formatGrids
import app.bets.confirm.ObvoDorTrackingPage
import app.eulerian.OrderProxy
import app.tracking5.TrackingEvent
import bet.confirm3.allSelected
import bet.confirm3.gameTotal
import bet.confirm3.selectedGames
import bet.confirm3.selectedTotal
import bet.confirm3.totalBetCount
import bet.confirm3.totalPotentialGain
import bet.confirm3.totalSelectionCount
import bet.confirm3.totalStake
import fr.taltanix.domain.navigation.modules.bet.ObvoDorScreenParameter
import purchase.ProductItem
import purchase.ProductList
import purchase.PurchaseEvent
import purchase.TransactionSummary
import user.User2

/**
 * Sends the purchase, bet and audience events for a confirmed pack to the analytics facade.
 */
class ObvoDorTracker(private val trackingManager: AnalyticsFacade) {

    companion object {
        private const val PRODUCT_CATEGORY = "jeux_tirage"
        private const val GAME_NAME = "pack_tirage"
        private const val APPS_FLYER_CUSTOM_DATA = "cg"
        private const val APPS_FLYER_CUSTOM_DATA_VALUE = "APPPDJ"
    }

    private fun buildPackTrackingEvent(
        betBasket: ObvoDorScreenParameter,
        transactionId: String
    ): PurchaseEvent {
        // The summary amount and the product lines are both derived from the same parameter
        // through the selected* helpers.
        val amount = selectedTotal(betBasket)
        val products = selectedGames(betBasket).map { betGame ->
            val totalStake = gameTotal(betGame)
            // The game total is used both as price and as tva_amount, and quantity is the game's
            // grid count.
            ProductItem(
                price = totalStake,
                category = PRODUCT_CATEGORY,
                id = maxNumberForGame(betGame.gameType).toString(),
                name = getSlug(betGame.gameType.gameKind()),
                quantity = betGame.gridsCount,
                tva_amount = totalStake,
            )
        }
        // The same transactionId is repeated in the event, the product list and the summary.
        return PurchaseEvent(
            transanctionId = transactionId,
            productList = ProductList(
                transactionId = transactionId,
                products = products
            ),
            transactionSummary = TransactionSummary(
                transactionId,
                amount,
                0.0,
                10,
                3
            )
        )
    }

    fun trackConfirmation(
        parameter: ObvoDorScreenParameter,
        user: User2,
        transactionId: String,
    ) {
        // A missing user id is sent as an empty string, so both event maps always carry the
        // "user_id" key.
        val userId = user.id ?: ""
        trackingManager.trackPurchase(
            totalPrice = selectedTotal(parameter),
            currency = "EUR",
            transactionId = transactionId,
            appsFlyerEvents = mapOf(
                "user_id" to userId,
                "orderId" to transactionId,
                "game_name" to GAME_NAME,
            ),
            appsFlyerSaleEvents = mapOf(
                "user_id" to userId,
                "orderId" to transactionId,
                "game_name" to GAME_NAME,
                APPS_FLYER_CUSTOM_DATA to APPS_FLYER_CUSTOM_DATA_VALUE,
            ),
        )
    }

    /**
     * Builds every pack tag from the parameter and returns whatever trackGame returns. When that
     * function runs is left to the caller.
     */
    fun sendPackBetEvent(
        parameter: ObvoDorScreenParameter,
        transactionId: String
    ): () -> Unit {
        // "1" only when more than one week is booked, otherwise "0".
        val isAbo = if (parameter.weeksCount > 1) "1" else "0"
        val amount = selectedTotal(parameter)
        val backToBackAnalyticsTagging = mapOf(
            "pack_id" to parameter.packId,
            // Each game kind is listed once
            "pack_jeux" to selectedGames(parameter).map {
                // toSet keeps first-seen order, so slugs X, Y, X become "X_Y".
                getSlug(it.gameType.gameKind())
            }.toSet().joinToString("_"),
            "pack_confirmation" to if (allSelected(parameter)) "totale" else "partielle",
            "goal_type" to "transaction",
            "game_amount" to totalPotentialGain(parameter).toFloat(),
            "game_option_amount" to totalStake(parameter).toFloat(),
            "game_option" to totalSelectionCount(parameter),
            "game_label" to formatGrids(parameter.betGrids),
            "semaines_abo" to parameter.weeksCount,
            "abo" to isAbo,
            "nombre_de_grilles" to totalBetCount(parameter),
            "jeu" to GAME_NAME,
            "mode_de_jeu" to GAME_NAME,
            "product_category1" to PRODUCT_CATEGORY
        )

        val backToBackAnalyticsNumericTagging = mapOf(
            "options_jeu" to (if (totalSelectionCount(parameter) > 0) "1" else "0"),
            "type_grille" to GAME_NAME,
            "abo" to isAbo
        )

        return trackingManager.trackGame(
            page = ObvoDorTrackingPage.CREATION_SCREEN,
            subPage = GAME_NAME,
            section = "tirage",
            comScoreAnalytics = backToBackAnalyticsTagging,
            backToBackAnalyticsNumericTagging = backToBackAnalyticsNumericTagging,
            event = TrackingEvent.CONFIRMED_BET,
            labels = mapOf(
                "montant" to amount.toString(),
                "pack_id" to parameter.packId
            ),
            eulerianOrder = OrderProxy(
                id = transactionId,
                amount = amount,
                family = GAME_NAME,
                currency = "EUR",
                additionalDatas = mapOf("pack_id" to parameter.packId)
            ),
            eulerianTrackingEvent = buildPackTrackingEvent(
                betBasket = parameter,
                transactionId = transactionId
            )
        )
    }

    fun trackMyHistoryClick(): () -> Unit =
        trackingManager.trackAudience(ObvoDorTrackingPage.CLICK_MY_HISTORY)

    fun trackBet(betAmount: Float, transactionID: String) {
        trackingManager.trackBet(betAmount, transactionID)
    }
}
