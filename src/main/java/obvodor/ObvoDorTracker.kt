/*
 * Reports a confirmed pack purchase to analytics through AnalyticsFacade. trackConfirmation sends
 * the purchase with its revenue and callback and partner parameters. sendPackBetEvent gathers tag
 * maps, an order and a Piano sale built by buildPackTrackingEvent into one product event. It
 * returns the function that buildProductEvent gives back and does not call it itself. The totals,
 * game lists and counts all come from the selected* and total* helpers applied to the same screen
 * parameter.
 */
package obvodor

import analytics2.AnalyticsFacade
import analytics2.getSlug
import app.bet.convert.gameKind
import app.bet.convert.maxNumberForGame
import app.bet.format.formatGrids
import app.bets.confirm.ObvoDorTrackingPage
import app.analytics.pianosale.PianoConfirmSale
import app.eulerian.Order as OrderProxy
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
import user.User as User2

class ObvoDorTracker(private val trackingManager: AnalyticsFacade) {

    /**
     * GAME_NAME serves as the game name, play mode, grid type, product name and order type.
     * PRODUCT_CATEGORY serves as both the tracking category and the item category.
     */
    companion object {
        private const val PRODUCT_CATEGORY = "jeux_tirage"
        private const val GAME_NAME = "pack_tirage"
        private const val APPS_FLYER_CUSTOM_DATA = "cg"
        private const val APPS_FLYER_CUSTOM_DATA_VALUE = "APPPDJ"
    }

    private fun buildPackTrackingEvent(
        betBasket: ObvoDorScreenParameter,
        transactionId: String
    ): PianoConfirmSale {
        // The turnover and the cart items are both derived from the same parameter through the
        // selected* helpers.
        val amount = betBasket.selectedTotal()
        // Each selected game becomes one cart item. Its id is the game's maxNumberForGame value as
        // text and its name is the slug of its game kind.
        val products = betBasket.selectedGames().map { betGame ->
            val totalStake = betGame.gameTotal()
            // The game total is the price of the item.
            PianoConfirmSale.Item(
                productId = betGame.gameType.maxNumberForGame().toString(),
                name = betGame.gameType.gameKind().getSlug(),
                category = PRODUCT_CATEGORY,
                priceTaxIncluded = totalStake,
            )
        }
        return PianoConfirmSale(
            transactionId = transactionId,
            cart = PianoConfirmSale.Cart(items = products),
            turnover = PianoConfirmSale.Turnover(taxIncluded = amount)
        )
    }

    fun trackConfirmation(
        parameter: ObvoDorScreenParameter,
        user: User2,
        transactionId: String,
    ) {
        // A missing user id is sent as an empty value, so the id key stays in both maps. The
        // custom-data entry is added only to partnerParams, not to callbackParams.
        val userId = user.id ?: ""
        trackingManager.trackPurchase(
            revenue = parameter.selectedTotal(),
            currency = "EUR",
            orderId = transactionId,
            callbackParams = mapOf(
                "user_id" to userId,
                "orderId" to transactionId,
                "game_name" to GAME_NAME,
            ),
            partnerParams = mapOf(
                "user_id" to userId,
                "orderId" to transactionId,
                "game_name" to GAME_NAME,
                APPS_FLYER_CUSTOM_DATA to APPS_FLYER_CUSTOM_DATA_VALUE,
            ),
        )
    }

    fun sendPackBetEvent(
        parameter: ObvoDorScreenParameter,
        transactionId: String
    ): () -> Unit {
        // Subscription flag is "1" only when weeksCount exceeds 1.
        val isAbo = if (parameter.weeksCount > 1) "1" else "0"
        val amount = parameter.selectedTotal()
        // pack_confirmation is "totale" only when allSelected() holds, otherwise "partielle". The
        // two amounts are sent as Float, while counts and weeks stay numeric.
        val backToBackAnalyticsTagging = mapOf(
            "pack_id" to parameter.packId,
            // Each game kind is listed once
            "pack_jeux" to parameter.selectedGames().map {
                // toSet removes repeated slugs and keeps first-seen order. For example slugs a, b,
                // a join to "a_b".
                it.gameType.gameKind().getSlug()
            }.toSet().joinToString("_"),
            "pack_confirmation" to if (parameter.allSelected()) "totale" else "partielle",
            "goal_type" to "transaction",
            "game_amount" to parameter.totalPotentialGain().toFloat(),
            "game_option_amount" to parameter.totalStake().toFloat(),
            "game_option" to parameter.totalSelectionCount(),
            "game_label" to parameter.betGrids.formatGrids(),
            "semaines_abo" to parameter.weeksCount,
            "abo" to isAbo,
            "nombre_de_grilles" to parameter.totalBetCount(),
            "jeu" to GAME_NAME,
            "mode_de_jeu" to GAME_NAME,
            "product_category1" to PRODUCT_CATEGORY
        )

        // options_jeu is "1" when totalSelectionCount() is above zero, otherwise "0".
        val backToBackAnalyticsNumericTagging = mapOf(
            "options_jeu" to (if (parameter.totalSelectionCount() > 0) "1" else "0"),
            "type_grille" to GAME_NAME,
            "abo" to isAbo
        )

        // amount is computed once and reused as a string in productProperties and as the order
        // amount. buildPackTrackingEvent computes its own turnover from the same parameter.
        return trackingManager.buildProductEvent(
            audience = ObvoDorTrackingPage.CREATION_SCREEN,
            productName = GAME_NAME,
            trackingCategory = PRODUCT_CATEGORY,
            customProperties = backToBackAnalyticsTagging,
            productParams = backToBackAnalyticsNumericTagging,
            batchEvent = TrackingEvent.CONFIRMED_BET,
            productProperties = mapOf(
                "montant" to amount.toString(),
                "pack_id" to parameter.packId
            ),
            order = OrderProxy(
                transactionID = transactionId,
                amount = amount,
                type = GAME_NAME,
                currency = "EUR",
                properties = mapOf("pack_id" to parameter.packId)
            ),
            pianoAnalyticsConfirmSaleProxy = buildPackTrackingEvent(
                betBasket = parameter,
                transactionId = transactionId
            )
        )
    }

    /**
     * Returns the function from trackAudience without invoking it.
     */
    fun trackMyHistoryClick(): () -> Unit =
        trackingManager.trackAudience(ObvoDorTrackingPage.CLICK_MY_HISTORY)

    /**
     * Forwards the amount and transaction id directly to the facade.
     */
    fun trackBet(betAmount: Float, transactionID: String) {
        trackingManager.trackBet(betAmount, transactionID)
    }
}
