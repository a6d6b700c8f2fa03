/*
 * Reports confirmed bets and the screen actions that follow them. trackPurchase,
 * trackGameResources and trackBetAmount send at once through AnalyticsFacade. trackBetConfirmed,
 * trackMyHistory and trackTerminated return lambdas that send only when invoked. trackBetConfirmed
 * derives counts, amounts and a transaction type from the Bet and spreads them over several
 * shapes: custom dimensions, product properties, Solraren custom variables, a Piano confirm-sale
 * from buildTransactionRequest and a Firebase ConfirmationTransaction. All of these carry the same
 * transaction ID and the stake in euros.
 */
package app.di.core

import android.content.Context
import analytics.solraren.SolrarenCustomVar
import analytics2.AnalyticsFacade
import analytics2.getSlug
import app.action.ConfirmTracking
import app.analytics.ConfirmationTransaction
import app.analytics.pianosale.PianoConfirmSale
import app.bet.convert.nbOption
import app.bet.convert.countDraws
import app.bet.convert.gameKind
import app.bet.convert.getGameType
import app.bet.convert.getGridsAmount
import app.bet.convert.getJokerPlusList
import app.bet.convert.getSelectedGridAmount
import app.bet.convert.hasActiveUnlimited
import app.bet.convert.maxNumberForGame
import app.bet.convert.trackingGameOption
import app.bet.format.formatGrids
import app.draw.results.selectSpeedyOrDefault
import app.eulerian.Order as OrderProxy
import app.tracking5.TrackingEvent
import app.util5.orZero
import app.util5.toEuros
import ui.resources.IntegerResources
import bet.detail.model.BetFormat
import bet.display.getWeekDayLabels
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetSubscription

/**
 * Analytics tracking for bet transactions and game activity.
 * Delegates to AnalyticsFacade.
 */
class BetTransactionTracker(
    private val trackingManager: AnalyticsFacade,
    private val context: Context
) {

    /**
     * The amount arrives as a Long and is converted with toEuros, and the currency is always
     * "EUR". The transaction ID is sent as orderId and repeated in both property maps. Only
     * partnerParams carries "cg".
     */
    fun trackPurchase(transactionID: String, userId: String, betAmount: Long, gameType: RenroVan) {
        val gameSlug = gameType.gameKind().getSlug()

        trackingManager.trackPurchase(
            revenue = betAmount.toEuros(),
            currency = "EUR",
            orderId = transactionID,
            callbackParams = mapOf("user_id" to userId, "orderId" to transactionID, "game_name" to gameSlug),
            partnerParams = mapOf("user_id" to userId, "orderId" to transactionID, "game_name" to gameSlug, "cg" to "APPPDJ")
        )
    }

    /**
     * Always sends the two generic goals, whose ids are read from integer resources, and sends a
     * third goal only for EURODREAMS. Every other game type adds nothing.
     */
    fun trackGameResources(gameType: RenroVan) {
        trackingManager.trackGoal(context.resources.getInteger(IntegerResources.goalBetConfirmed))
        trackingManager.trackGoal(context.resources.getInteger(IntegerResources.goalBetTracking))

        when (gameType) {
            RenroVan.EURODREAMS -> trackingManager.trackGoal(context.resources.getInteger(IntegerResources.goalEurodreams))
            else -> { }
        }
    }

    fun trackBetConfirmed(bet: Bet, transactionID: String, startingPointType: BetFormat): () -> Unit {
        val gameType = bet.getGameType()
        val gameSlug = gameType.gameKind().getSlug()

        // Keno bets get an empty day list. Any other bet must hold a BetSubscription.ByWeek, or
        // the cast throws ClassCastException. The day labels are joined with "_".
        val week = if (bet is BetKeno) ""
        else (bet.subscription as BetSubscription.ByWeek).getWeekDayLabels(context).joinToString("_")

        val nbGrilles = bet.grids.size.toString()
        val gameOption = bet.nbOption()
        val nbAbo = bet.subscription.countDraws()
        // The grid amount in euros is multiplied by the number of draws: if the converted amount
        // is 2.2 and countDraws() is 3, game_amount is 6.6 as a Float.
        val gameAmount = (bet.getGridsAmount().toEuros() * nbAbo).toFloat()
        // orZero turns a missing selected-grid amount into zero, so game_option_amount is then
        // 0.0.
        val gameOptionAmount = ((bet.getSelectedGridAmount().orZero()).toEuros() * nbAbo).toFloat()
        val nbSemainesAbo = bet.subscription.duration
        // The order matters because an active unlimited duration wins over the week count.
        // Duration 4 with an unlimited active gives "2", duration 4 without it gives "1", and
        // duration 1 gives "0". trackBetPlaced only produces "1" or "0".
        val typeTransaction = when {
            bet.subscription.durations.hasActiveUnlimited() -> "2"
            bet.subscription.duration > 1 -> "1"
            else -> "0"
        }
        // Counts the grids flagged isMultiple, sent as grille_multiple, so a bet with 3 grids of
        // which 1 is multiple sends 1.
        val multiple = bet.grids.count { it.isMultiple }

        // The same value goes out as "abo" in both the product properties and the custom
        // dimensions.
        val packagePeriod = typeTransaction
        val gameLabels = bet.grids.formatGrids()
        val gameOptions = bet.getJokerPlusList().isNotEmpty().let {
            if (it) "1" else "0"
        }
        val jokerPlus = gameOptions

        // Mutable so the Loto branch can add joker_plus, as in trackBetPlaced.
        val optionalProperties = mutableMapOf("option_jeu" to bet.grids.trackingGameOption(), "type_grille" to "simple", "abo" to packagePeriod)
        // The numbers are Solraren custom variable slots. Index 14 is used only for Loto
        // below.
        val customImplementedDimensions = mutableListOf(
            SolrarenCustomVar(5, "nombre_de_grilles", nbGrilles),
            SolrarenCustomVar(7, "game_option", gameOption.toString()),
            SolrarenCustomVar(9, "transaction_type", typeTransaction),
            SolrarenCustomVar(10, "game_label", gameLabels)
        )

        // For Loto only, joker_plus is added to both the optional properties and the Solraren
        // variables.
        if (gameType == RenroVan.LOTO) {
            optionalProperties["joker_plus"] = jokerPlus
            customImplementedDimensions.add(SolrarenCustomVar(14, "transaction_joker_plus", jokerPlus))
        }

        // The audience is ConfirmTracking.CREATION_SCREEN or its speedy variant, depending on the
        // starting point.
        val audienceTrackingName = startingPointType.selectSpeedyOrDefault(ConfirmTracking.CREATION_SCREEN, ConfirmTracking.CREATION_SCREEN_SPEEDY)

        // Values are mixed types: nombre_de_grilles is an Int here but a String in the Solraren
        // variables, and the two amounts are Floats spread over all draws.
        val customDimensions = mapOf(
            "jours" to week,
            "semaines_abo" to nbSemainesAbo,
            "abo" to typeTransaction,
            "nombre_de_grilles" to bet.grids.size,
            "game_option" to gameOption,
            "game_amount" to gameAmount,
            "game_option_amount" to gameOptionAmount,
            "grille_multiple" to multiple,
            "game_label" to gameLabels,
            "goal_type" to "transaction",
            "jeu" to gameSlug
        )

        // The order amount is the stake alone, not game_amount, which multiplies by the number of
        // draws.
        val orderProxy = OrderProxy(
            transactionID = transactionID,
            amount = bet.stake.toEuros(),
            type = gameSlug,
            currency = "EUR",
            properties = emptyMap()
        )

        // The category is fixed to "jeux_tirage" rather than taken from the game kind. The stake
        // in euros feeds the batch attributes, order, Piano sale and Firebase transaction alike,
        // and quantity is the grid count.
        return trackingManager.buildProductEvent(
            audience = audienceTrackingName,
            productName = gameSlug,
            trackingCategory = "jeux_tirage",
            customProperties = customDimensions,
            productProperties = optionalProperties,
            batchEvent = TrackingEvent.CONFIRMED_BET_GAME,
            batchAttributes = mapOf("montant" to bet.stake.toEuros().toString(), "option_jeu" to bet.grids.trackingGameOption()),
            order = orderProxy,
            customVars = customImplementedDimensions,
            pianoAnalyticsConfirmSaleProxy = buildTransactionRequest(transactionID, bet.stake.toEuros(), gameType),
            quantity = bet.grids.size,
            firebaseAnalyticsConfirmationTransaction = ConfirmationTransaction(transactionId = transactionID, bet = bet.stake.toEuros(), gameName = gameSlug, currency = "EUR")
        )
    }

    /**
     * Sends at once, converting the Long amount to euros and then to Float.
     */
    fun trackBetAmount(betAmount: Long, transactionID: String) {
        trackingManager.trackBet(bet = betAmount.toEuros().toFloat(), id = transactionID)
    }

    /**
     * The product id is the game's maxNumberForGame as a string. The amount is both the item's
     * price and the turnover, taxes included.
     */
    private fun buildTransactionRequest(
        transactionID: String,
        amount: Double,
        gameType: RenroVan,
    ): PianoConfirmSale {
        // The cart always holds exactly one item, so the item price and the turnover are the same
        // amount.
        return PianoConfirmSale(
            transactionId = transactionID,
            cart = PianoConfirmSale.Cart(
                items = listOf(
                    PianoConfirmSale.Item(
                        productId = gameType.maxNumberForGame().toString(),
                        name = gameType.gameKind().getSlug(),
                        category = "jeux_tirage",
                        priceTaxIncluded = amount,
                    )
                ),
            ),
            turnover = PianoConfirmSale.Turnover(taxIncluded = amount)
        )
    }

    /**
     * Both actions use fixed ConfirmTracking keys with no speedy variant, and they return lambdas
     * rather than sending.
     */
    fun trackMyHistory(gameType: RenroVan): () -> Unit = trackingManager.trackGameIndexes(ConfirmTracking.CLICK_MY_HISTORY, gameType.gameKind())
    fun trackTerminated(gameType: RenroVan): () -> Unit = trackingManager.trackGameIndexes(ConfirmTracking.CLICK_TERMINATED, gameType.gameKind())
}
