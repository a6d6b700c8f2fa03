/*
 * Builds receipt preview UI models from bet scan results. Invalid bets go through
 * createInvalidSolriTraModel, and valid bets through createSolriTraModel, which dispatches on
 * betValid.status to a pending, result or standard builder. Each builder first asks
 * ReceiptPreviewTrackingModelMapper for the tracking model that fits its case. It then puts
 * screenTracking on the UI model and passes touchTracking into the game card built by
 * createBetInfo. The private status helpers repeat the branch conditions used by the tracking
 * mapper, so a changed condition needs the same change on the other side to keep the tracked page
 * and the displayed outcome in step.
 */
package app.dortabex

import android.content.Context
import app.bet.convert.hasMultipleDraws
import app.bet.convert.lotteryGame
import app.bet.convert.gameId
import app.bet.convert.gameType
import app.catalog.GameCatalogAccessor
import app.catalog.GameSettingsAccessor
import app.game.model.BetResult
import app.receipt.scan.BraleVoOutcome
import app.resources.IconResources
import app.resources.MaitreStrings
import app.receipt.ui.ReceiptDetailsUIModel
import app.util.DateFormatPattern
import app.util.DateFormatter
import app.util5.capitalize
import lottery.format.CentsFormatter
import fr.taltanix.domain.bet.data.model.bet.Bet

/**
 * Receipt preview UI mapper.
 * Maps business page situations to receipt preview page UI model and tracker.
 */
internal class ReceiptPreviewUiMapper(
    private val context: Context,
    private val receiptPreviewTrackingModelMapper: ReceiptPreviewTrackingModelMapper,
    private val gamesPropertiesRepository: GameCatalogAccessor,
    private val urlRepository: GameSettingsAccessor,
    private val getFormattedDateUseCase: DateFormatter
) {

    /**
     * Create invalid bet UI model.
     */
    internal fun createInvalidSolriTraModel(
        betInvalid: BetResult.BetInvalid,
        trackingCustomProperties: Map<String, String>
    ): ReceiptDetailsUIModel {
        // The tracking mapper reads the same status codes as the helpers below. For example,
        // status 6 gives the regularized view plus a touchTracking, while 4 or 7 give the expired
        // view and leave touchTracking null.
        val trackingModel =
            receiptPreviewTrackingModelMapper.createInvalidBetTracking(betInvalid, trackingCustomProperties)
        // The icon comes from getReceiptStateLabel, an IconResources value that is null for
        // unknown statuses. The title comes from getReceiptStateIcon, a MaitreStrings id.
        // isCustomerService is true only for status 6, the regularized case.
        return ReceiptDetailsUIModel.InvalidUIModel(
            icon = getReceiptStateLabel(betInvalid),
            subTitle = getReceiptStateMessage(betInvalid),
            title = getReceiptStateIcon(betInvalid),
            screenTracking = trackingModel.screenTracking,
            redirectionCustomerService = urlRepository.odds,
            receiptStatusType = getReceiptStateStatus(betInvalid),
            isCustomerService = betInvalid.status == 6,
            touchTracking = trackingModel.touchTracking
        )
    }

    /**
     * Create bet UI model.
     */
    internal fun createSolriTraModel(
        betValid: BetResult.BetValid,
        trackingCustomProperties: Map<String, String>
    ): ReceiptDetailsUIModel {
        // Status 1 is the pending case and 2 the result case. Every other value, including
        // unexpected codes, falls to the standard builder, which decides from the profit fields
        // instead.
        return when (betValid.status) {
            1 -> createPendingSolriTraModel(
                betValid,
                trackingCustomProperties
            )

            2 -> createResultSolriTraModel(
                betValid,
                trackingCustomProperties
            )

            else -> createStandardSolriTraModel(
                betValid,
                trackingCustomProperties
            )
        }
    }

    /**
     * Create pending bet UI model.
     */
    private fun createPendingSolriTraModel(
        betValid: BetResult.BetValid,
        trackingCustomProperties: Map<String, String>
    ): ReceiptDetailsUIModel {
        // Pending bets track the draw-incoming pages without looking at profit, which is why
        // profit stays null in this model and getValidBetStatus returns DRAW_INCOMMING.
        val trackingModel =
            receiptPreviewTrackingModelMapper.createDrawIncomingTracking(betValid.bet, trackingCustomProperties)

        return ReceiptDetailsUIModel.ValidUIModel(
            title = MaitreStrings.z0,
            subTitle = context.getString(MaitreStrings.y0),
            icon = IconResources.f,
            screenTracking = trackingModel.screenTracking,
            profit = null,
            receiptStatusType = getValidBetStatus(betValid),
            mineTiaCard = createBetInfo(betValid.bet, trackingModel.touchTracking),
            gameType = betValid.bet.lotteryGame
        )
    }

    /**
     * Create standard bet UI model.
     */
    private fun createStandardSolriTraModel(
        betValid: BetResult.BetValid,
        trackingCustomProperties: Map<String, String>
    ): ReceiptDetailsUIModel {
        val trackingModel =
            receiptPreviewTrackingModelMapper.createValidBetTracking(betValid, trackingCustomProperties)

        // Order matters here. profit.status 2 is tested before the amount, so a paid bet with a
        // non-zero amount shows the paid model with no profit block. Swapping the branches would
        // show it as a win while createValidBetTracking still tracks the PROFIT_PAID page.
        return when {
            betValid.profit.status == 2 ->
                ReceiptDetailsUIModel.ValidUIModel(
                    title = MaitreStrings.C0,
                    subTitle = null,
                    icon = IconResources.d,
                    screenTracking = trackingModel.screenTracking,
                    mineTiaCard = createBetInfo(betValid.bet, trackingModel.touchTracking),
                    receiptStatusType = getValidBetStatus(betValid),
                    profit = null,
                    gameType = betValid.bet.lotteryGame
                )

            // Any non-zero amount counts as a win, including -1, which createBetAmountInfo renders
            // as an explanation with no formatted amount.
            betValid.profit.amount != 0L -> ReceiptDetailsUIModel.ValidUIModel(
                title = MaitreStrings.r,
                subTitle = context.getString(MaitreStrings.I0),
                icon = IconResources.b,
                screenTracking = trackingModel.screenTracking,
                profit = createBetAmountInfo(betValid),
                mineTiaCard = createBetInfo(betValid.bet, trackingModel.touchTracking),
                receiptStatusType = getValidBetStatus(betValid),
                gameType = betValid.bet.lotteryGame
            )

            else -> ReceiptDetailsUIModel.ValidUIModel(
                title = MaitreStrings.A0,
                subTitle = context.getString(MaitreStrings.H0),
                icon = null,
                screenTracking = trackingModel.screenTracking,
                profit = null,
                receiptStatusType = getValidBetStatus(betValid),
                mineTiaCard = createBetInfo(betValid.bet, trackingModel.touchTracking),
                gameType = betValid.bet.lotteryGame
            )
        }
    }

    /**
     * Create result bet UI model.
     */
    private fun createResultSolriTraModel(
        betValid: BetResult.BetValid,
        trackingCustomProperties: Map<String, String>
    ): ReceiptDetailsUIModel {
        // createValidBetOutcomeTracking applies the same hasMultipleDraws and zero-amount tests as
        // the branches below, so the tracked page (loose, profit incoming or profit) matches the
        // model built here.
        val trackingModel =
            receiptPreviewTrackingModelMapper.createValidBetOutcomeTracking(betValid, trackingCustomProperties)

        // Only multi-draw subscriptions are split on the amount; a single-draw bet goes to the
        // profit-incoming model whatever its amount is.
        return if (betValid.bet.subscription.hasMultipleDraws()) {
            if (betValid.profit.amount != 0L) {
                // A multi-draw bet with a non-zero amount reuses the win layout of the standard
                // builder, including the profit block from createBetAmountInfo.
                ReceiptDetailsUIModel.ValidUIModel(
                    title = MaitreStrings.r,
                    subTitle = context.getString(MaitreStrings.I0),
                    icon = IconResources.b,
                    screenTracking = trackingModel.screenTracking,
                    profit = createBetAmountInfo(betValid),
                    mineTiaCard = createBetInfo(betValid.bet, trackingModel.touchTracking),
                    receiptStatusType = getValidBetStatus(betValid),
                    gameType = betValid.bet.lotteryGame
                )

            } else {
                // A multi-draw bet with amount 0 shows the losing layout, but with subtitle E0
                // rather than the H0 used for a zero amount in the standard builder.
                ReceiptDetailsUIModel.ValidUIModel(
                    title = MaitreStrings.A0,
                    subTitle = context.getString(MaitreStrings.E0),
                    icon = null,
                    screenTracking = trackingModel.screenTracking,
                    profit = null,
                    receiptStatusType = getValidBetStatus(betValid),
                    mineTiaCard = createBetInfo(betValid.bet, trackingModel.touchTracking),
                    gameType = betValid.bet.lotteryGame
                )
            }
        } else {
            // A single-draw result shows no amount; its outcome is PROFIT_INCOMMING.
            ReceiptDetailsUIModel.ValidUIModel(
                title = MaitreStrings.q0,
                subTitle = context.getString(MaitreStrings.F0),
                icon = IconResources.f,
                screenTracking = trackingModel.screenTracking,
                profit = null,
                receiptStatusType = getValidBetStatus(betValid),
                mineTiaCard = createBetInfo(betValid.bet, trackingModel.touchTracking),
                gameType = betValid.bet.lotteryGame
            )
        }
    }

    /**
     * Derives the outcome for a valid bet using the same status dispatch and branch order as the
     * three builders, so receiptStatusType agrees with the model that was chosen.
     */
    private fun getValidBetStatus(
        betValid: BetResult.BetValid
    ): BraleVoOutcome {
        return when (betValid.status) {
            1 -> BraleVoOutcome.DRAW_INCOMMING
            2 -> {
                // Example with status 2: a multi-draw bet with amount 0 gives LOOSE, a multi-draw
                // bet with 500 gives PROFIT, and a single-draw bet gives PROFIT_INCOMMING even
                // with amount 0.
                if (betValid.bet.subscription.hasMultipleDraws() && betValid.profit.amount == 0L) {
                    BraleVoOutcome.LOOSE
                } else if (!betValid.bet.subscription.hasMultipleDraws()) {
                    BraleVoOutcome.PROFIT_INCOMMING
                } else {
                    BraleVoOutcome.PROFIT
                }
            }

            else -> {
                when {
                    // This uses the same precedence as createStandardSolriTraModel: paid wins over
                    // the amount test.
                    betValid.profit.status == 2 -> BraleVoOutcome.PROFIT_PAID
                    // This branch is reached only when profit.status is not 2, so amount 0
                    // together with profit.status 2 yields PROFIT_PAID, not LOOSE.
                    betValid.profit.amount == 0L -> BraleVoOutcome.LOOSE
                    else -> BraleVoOutcome.PROFIT
                }
            }
        }
    }

    /**
     * Returns the string id used as the invalid model's title: statuses 4 and 7 share one, and
     * every other status gets the other.
     */
    private fun getReceiptStateIcon(
        dortaBexStates: BetResult.BetInvalid
    ): Int =
        when (dortaBexStates.status) {
            4,
            7 ->
                MaitreStrings.B0
            else ->
                MaitreStrings.t
        }

    /**
     * Returns the subtitle text. Statuses 4 and 7 share one message, and unknown statuses give
     * null, so the generic error case has no subtitle.
     */
    private fun getReceiptStateMessage(
        dortaBexStates: BetResult.BetInvalid
    ): String? =
        when (dortaBexStates.status) {
            4 -> context.getString(MaitreStrings.v0)
            5 -> context.getString(MaitreStrings.r0)
            6 -> context.getString(MaitreStrings.s0)
            7 -> context.getString(MaitreStrings.v0)
            else -> null
        }

    /**
     * Returns the icon resource for an invalid bet: 5 and 6 share one icon, 4 and 7 another, and
     * any other status gets no icon.
     */
    fun getReceiptStateLabel(
        betInvalid: BetResult.BetInvalid
    ): Int? =
        when (betInvalid.status) {
            6,
            5 -> IconResources.e

            4,
            7 -> IconResources.d
            else -> null
        }

    /**
     * Statuses 4 and 7 both map to EXPIRED, matching the expired page that
     * createInvalidBetTracking picks for both codes.
     */
    private fun getReceiptStateStatus(
        dortaBexStates: BetResult.BetInvalid
    ): BraleVoOutcome =
        when (dortaBexStates.status) {
            6 -> BraleVoOutcome.REGULARIZED
            4 -> BraleVoOutcome.EXPIRED
            5 -> BraleVoOutcome.CANCELLED
            7 -> BraleVoOutcome.EXPIRED
            else -> BraleVoOutcome.GENERIC_ERROR
        }

    /**
     * The catalog lookup by game id may return null, in which case the thumbnail and title become
     * empty strings. The validation date is formatted as day plus abbreviated month, then
     * capitalized. A null touchTracking is replaced by a no-op lambda, so the card always receives
     * a callable handler.
     */
    private fun createBetInfo(
        bet: Bet,
        touchTracking: (() -> Unit)?
    ): ReceiptDetailsUIModel.MineTiaCardUIModel {
        val gameProperties = gamesPropertiesRepository.gameCatalog(
            gameType = bet.gameType.gameId()
        )
        return ReceiptDetailsUIModel.MineTiaCardUIModel(
            thumbnailUri = gameProperties?.thumbnailUrl.orEmpty(),
            title = gameProperties?.title.orEmpty(),
            date = getFormattedDateUseCase.format(bet.validationDate, DateFormatPattern.DAY_MONTH_ABBR).capitalize(),
            bet = CentsFormatter.formatCentsWithDecimals(bet.stake),
            touchTracking = touchTracking ?: {}
        )
    }

    /**
     * An amount of -1 gets neither an amount nor an annotation, only the x0 explanation. Any other
     * amount is formatted by CentsFormatter with decimals.
     */
    private fun createBetAmountInfo(betValid: BetResult.BetValid) =
        when (betValid.profit.amount) {
            -1L -> ReceiptDetailsUIModel.ProfitUIModel(
                profit = null,
                annotation = null,
                explanation = MaitreStrings.x0
            )

            else -> when {
                // Multi-draw bets get annotation t0 plus explanation D0, while single-draw bets
                // get only annotation u0.
                betValid.bet.subscription.hasMultipleDraws() -> ReceiptDetailsUIModel.ProfitUIModel(
                    profit = CentsFormatter.formatCentsWithDecimals(betValid.profit.amount),
                    annotation = MaitreStrings.t0,
                    explanation = MaitreStrings.D0
                )

                else -> ReceiptDetailsUIModel.ProfitUIModel(
                    profit = CentsFormatter.formatCentsWithDecimals(betValid.profit.amount),
                    annotation = MaitreStrings.u0,
                    explanation = null
                )
            }
        }



    companion object
}
