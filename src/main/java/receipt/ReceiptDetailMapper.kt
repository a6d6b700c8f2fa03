/*
 * Assembles the receipt-detail screen model for a valid bet from the bet itself, its profit and
 * status, the grid favorites, the multiples and the draw results. toUiModel is the entry point: it
 * builds the header, profit text, grid list, code layers, joker-plus model, selection details,
 * legal notice and footer buttons. Most sub-models come from injected mappers, and the rest are
 * formatted here from Android string and plural resources. Comparisons against the date from
 * GetCurrentDateUseCase decide which draws count as past, so the same bet can render differently
 * over time. Tracking callbacks come from ReceiptActionMapper and are stored in the model, not run
 * here.
 */
package receipt

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import app.banner.ImageSource
import app.bet.convert.getGameType
import app.bet.convert.hasMultipleDraws
import app.bet.convert.isLotoOptionEnabled
import app.bet.convert.museumGameKind
import app.bet.mapper.BetDrawLayerMapper
import app.bet.mapper.BetGridLabelFactory
import app.bet.mapper.FavoriteMapper
import app.bet.mapper.GridModelFactory
import app.bet.mapper.JokerPlusMapper
import app.game.model.BetResult
import app.game.profit.BetProfit
import app.grid.model.GridUIModel
import app.grid.model.GridsUIModel
import app.lottery.BetType
import app.theme2.GameThemeProvider
import app.util.GetCurrentDateUseCase
import bet.display.getDayFrequencyText
import bet.ui.model.DrawResultKind
import bet.ui.model.StickyFooterUiModel
import betresources.BetStrings
import dateinterop.toInstantCompat
import datetimeext.toLocalDateTime
import designsystem.CommonStrings
import designsystem.DesignColors
import designsystem.DesignDrawables
import fr.taltanix.design.core.model.ProfitModel
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import app.ralsavia.detail2.RalsaViaSelectionMapper
import lottery.draw.BaseDrawResult
import lottery.draw.DrawNumbers
import lottery.format.DateFormatter
import lottery.draw.util.DrawUtils
import lottery.format.CentsFormatter
import receiptdetail.ReceiptDetailUiModel
import receiptresources.DesignDimens
import receiptresources.TimeUnitResIds
import ui.bet.BetDetailHeaderLegacyUIModel
import ui.bet.BetProgressUIModel

internal class ReceiptDetailMapper(
    private val context: Context,
    private val ballsMapper: GridModelFactory,
    private val detailsSelectionMapper: RalsaViaSelectionMapper,
    private val legalNoticeMapper: ReceiptDescriptionMapper,
    private val receiptDetailTrackingModelMapper: ReceiptActionMapper,
    private val jokerPlusModelMapper: JokerPlusMapper,
    private val codesModelMapper: BetDrawLayerMapper,
    private val currentDateUseCase: GetCurrentDateUseCase,
    private val gridModelMapper: BetGridLabelFactory,
    private val favoriteModelMapper: FavoriteMapper,
    private val gameThemeProvider: GameThemeProvider
) {
    companion object

    /**
     * Replay is offered for every bet except Loto special bets and bets with the Loto option
     * enabled.
     */
    private fun Bet.canReplay(): Boolean {
        return this !is BetLoto.Special<*> && !(this.isLotoOptionEnabled())
    }

    private fun buildSubscriptionText(bet: Bet): String {
        // The single-draw branch describes the frequency or draw together with the first draw
        // date; the multi-draw branch describes the duration and the grid count.
        return if (!bet.subscription.hasMultipleDraws()) {
            // firstNotNullOf throws NoSuchElementException when no draw has a date, so a
            // single-draw bet needs at least one dated draw here.
            val date = bet.draws.firstNotNullOf { it.date }
            val formattedDate = DateFormatter.formatShortWeekdayDate(date.toInstantCompat().toLocalDateTime(), true)

            // ByHour subscriptions produce an empty string in both branches.
            when (bet.subscription) {
                is BetSubscription.ByDay -> context.getString(
                    DesignDimens.receipt_subscription_by_day,
                    (bet.subscription as BetSubscription.ByDay).getDayFrequencyText(context = context),
                    formattedDate
                )

                is BetSubscription.ByDraw -> {
                    // Only the first three characters of the first non-null external id are shown;
                    // like the date lookup, this throws if no draw has an external id.
                    val externalId = bet.draws.firstNotNullOf { it.externalId }.take(3)
                    context.getString(
                        DesignDimens.receipt_subscription_by_draw,
                        externalId,
                        formattedDate
                    )
                }

                is BetSubscription.ByWeek -> context.getString(
                    DesignDimens.receipt_subscription_by_week,
                    formattedDate
                )

                is BetSubscription.ByHour -> ""
            }
        } else {
            when (bet.subscription) {
                is BetSubscription.ByDay -> {
                    durationText(TimeUnitResIds.duration_days, (bet.subscription as BetSubscription.ByDay).duration)
                }
                is BetSubscription.ByDraw -> {
                    durationText(TimeUnitResIds.duration_draws, (bet.subscription as BetSubscription.ByDraw).duration)
                }
                is BetSubscription.ByWeek -> {
                    durationText(TimeUnitResIds.duration_weeks, (bet.subscription as BetSubscription.ByWeek).duration)
                }
                is BetSubscription.ByHour -> ""
            }.let {
                // The grid count selects the plural form and is also the first format argument,
                // with the duration text as the second; for example, 2 grids on a ByWeek
                // subscription of duration 4 formats the weeks plural for 4, then the grids plural
                // for 2 around that text.
                context.resources.getQuantityString(TimeUnitResIds.receipt_grids_count, bet.grids.size, bet.grids.size, it)
            }
        }
    }

    private fun durationText(label: Int, duration: Int): String {
        // The duration both selects the plural form and fills its placeholder.
        return context.resources.getQuantityString(label, duration, duration)
    }

    private fun latestDrawDateText(bet: Bet): String? {
        // Text appears only while at least one draw is still in the future, and it then shows the
        // latest draw date overall, not the next one.
        return if (bet.draws.isNotEmpty() && bet.draws.any { it.date > currentDateUseCase.executeAsDate() }) {
            val latestDrawDate = bet.draws.maxOf { it.date }
            val formattedDrawDate = DateFormatter.formatLongDate(latestDrawDate.toInstantCompat().toLocalDateTime())
            context.getString(DesignDimens.receipt_last_draw_date, formattedDrawDate)
        } else {
            null
        }
    }

    private fun profitText(profit: BetProfit): String? {
        // Positive amounts are formatted from cents, -1 selects the unknown-profit string, and
        // zero or any other negative amount yields no text.
        return if (profit.amount > 0) {
            context.getString(DesignDimens.receipt_profit_amount, CentsFormatter.formatCentsWithDecimals(profit.amount))
        } else if (profit.amount == -1L) {
            context.getString(DesignDimens.receipt_profit_unknown)
        } else {
            null
        }
    }

    private fun betStatusResId(betValid: BetResult.BetValid): Int? {
        // Unlisted status values yield null, which buildProfitModel treats as having no status
        // label.
        return when (betValid.status) {
            1 -> DesignDimens.receipt_status_pending_draw
            2 -> {
                // With status 2, a multi-draw subscription reports no-gain or subscription-gain
                // depending on profit, while a single-draw bet shows as in progress whatever its
                // profit.
                if (betValid.bet.subscription.hasMultipleDraws()) {
                    when {
                        // A profit of -1 gives no status label, leaving only the unknown-profit
                        // text.
                        betValid.profit.amount == -1L -> null

                        betValid.profit.amount == 0L -> BetStrings.bet_status_no_gain

                        else -> DesignDimens.receipt_status_subscription_gain
                    }
                } else {
                    BetStrings.bet_status_in_progress
                }
            }

            3 -> {
                // Checks run in order, so a zero or -1 profit takes precedence over the
                // subscription check; any other amount on a multi-draw subscription gets the
                // subscription gain label rather than the plain gain one.
                when {
                    betValid.profit.amount == -1L -> null
                    betValid.profit.amount == 0L -> BetStrings.bet_status_no_gain
                    betValid.bet.subscription.hasMultipleDraws() -> DesignDimens.receipt_status_subscription_gain
                    else -> DesignDimens.receipt_status_gain
                }
            }

            else -> null
        }
    }

    private fun buildGridModels(
        bet: Bet,
        multiples: List<BetType>,
        isGridFavorite: List<Boolean>,
        matchingGrid: DrawNumbers?
    ): GridsUIModel {
        val title = context.getString(DesignDimens.receipt_grids_title)
        // Each grid's index feeds both its position label and the favorite mapping, which receives
        // the whole isGridFavorite list along with that index.
        val grids = bet.grids.mapIndexed { index, grid ->
            val ballsModel = ballsMapper
                .createGridModel(bet.museumGameKind, grid, matchingGrid)
            GridUIModel(
                name = gridModelMapper.createPositionLabel(index),
                amount = gridModelMapper.createMultiplesAmountLabel(grid, multiples),
                balls = ballsModel,
                secondaryDraw = ballsModel.secondDrawNumbers?.let {
                    // Runs only when the balls model carries second-draw numbers; otherwise
                    // secondaryDraw is null.
                    gridModelMapper.createNumbersItem(it)
                },
                favorite = favoriteModelMapper.mapFavorite(
                    bet,
                    index = index,
                    isGridFavorites = isGridFavorite
                )
            )
        }
        return GridsUIModel(
            title = title,
            grids = grids
        )
    }

    private fun drawStatus(bet: Bet): BetProgressUIModel {
        // The bet counts as in progress when any draw falls on or after the current date.
        val activeDraws = bet.draws.firstOrNull { draw -> draw.date >= currentDateUseCase.executeAsDate() }

        // Finished draws are those strictly before now; for example, 10 draws with 3 in the past
        // give terminated 3 out of total 10.
        return if (activeDraws != null) {
            BetProgressUIModel.AboInProgress(
                mention = context.getString(DesignDimens.receipt_subscription_in_progress),
                progressBackgroundColor = DesignColors.subscription_progress_background,
                progressColor = DesignColors.subscription_progress,
                separator = context.getString(DesignDimens.receipt_subscription_progress_title),
                terminated = bet.draws.filter { draw -> draw.date < currentDateUseCase.executeAsDate() }.size,
                total = bet.draws.size
            )
        } else {
            BetProgressUIModel.AboTerminated(
                mention = context.getString(DesignDimens.receipt_subscription_terminated),
                progressBackgroundColor = DesignColors.subscription_progress_background,
                progressColor = DesignColors.subscription_progress
            )
        }
    }

    fun buildFooterButtons(bet: Bet, drawsResultsAvailable: Boolean): List<StickyFooterUiModel> {
        val buttons = mutableListOf<StickyFooterUiModel>()

        // Buttons keep a fixed order, replay before draw results, and either may be absent, so the
        // list can be empty.
        if (bet.canReplay()) {
            buttons += StickyFooterUiModel(
                label = CommonStrings.replay,
                icon = DesignDrawables.ic_replay,
                type = DrawResultKind.REPLAY,
                touchTracking = receiptDetailTrackingModelMapper.mapFooter(DrawResultKind.REPLAY, bet)
            )
        }

        if (drawsResultsAvailable) {
            buttons += StickyFooterUiModel(
                label = CommonStrings.draw_results,
                icon = DesignDrawables.ic_draw_results,
                type = DrawResultKind.DRAW_RESULT,
                touchTracking = receiptDetailTrackingModelMapper.mapFooter(DrawResultKind.DRAW_RESULT, bet)
            )
        }

        return buttons
    }

    fun buildReceiptModel(bet: Bet): BetDetailHeaderLegacyUIModel {
        // Arguments are positional; the latest-draw text and the progress model are only filled
        // for multi-draw subscriptions, and the logo comes from the game theme of the bet's game
        // type.
        return BetDetailHeaderLegacyUIModel(
            buildSubscriptionText(bet),
            if (bet.subscription.hasMultipleDraws()) latestDrawDateText(bet) else null,
            null,
            if (bet.subscription.hasMultipleDraws()) drawStatus(bet) else null,
            null,
            ImageSource.LocalImage(gameThemeProvider.getBetGameTheme(bet.getGameType()).logo),
            null,
            DesignDrawables.ic_receipt
        )
    }

    fun buildProfitModel(betValid: BetResult.BetValid): ProfitModel {
        val profitTextResId = betStatusResId(betValid)
        // A null status resource leaves profitTextRaw null and selects the first branch below.
        val profitTextRaw = profitTextResId?.let(context::getString)
        val profitText = profitText(betValid.profit)
        // Highlighting is on for any non-zero amount, including -1.
        val textColorHighlight = betValid.profit.amount != 0L
        // There are three shapes: the profit text alone in bold, the status label plus a space
        // plus the bold profit text, or the plain status label when there is no profit text; when
        // both are null the result is an empty builder. For example, status 3 with a positive
        // amount gives the gain label followed by the bold formatted amount.
        val spannableStringBuilder = if (profitTextRaw == null) {
            SpannableStringBuilder().apply {
                // The span starts where the appended text begins and ends at the builder's final
                // length, so it covers only the profit text.
                val styleSpanIndex = length
                append(profitText.orEmpty())
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    styleSpanIndex,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else if (profitText != null) {
            SpannableStringBuilder(profitTextRaw)
                .append(' ')
                .apply {
                    val styleSpanIndex = length
                    append(profitText)
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        styleSpanIndex,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
        } else {
            profitTextRaw
        }

        return ProfitModel(spannableStringBuilder, textColorHighlight)
    }

    fun toUiModel(
        betValid: BetResult.BetValid,
        multiples: List<BetType>,
        isGridFavorite: List<Boolean>,
        drawsResults: List<BaseDrawResult>?,
        matchingGrid: DrawNumbers?
    ): ReceiptDetailUiModel {
        val dortaBexUIModel = buildReceiptModel(betValid.bet)
        val replayButtonModel = buildProfitModel(betValid)
        val grids = buildGridModels(betValid.bet, multiples, isGridFavorite, matchingGrid)
        val codesUiModel = codesModelMapper.buildLayers(
            bet = betValid.bet,
        )
        // The joker-plus model is built with an empty second list.
        val jokerPlusModel = jokerPlusModelMapper.toJokerPlusModel(betValid.bet, emptyList())
        val detailsSelectionUiModel = detailsSelectionMapper.createSelectionDetail(betValid.bet)
        val ticketDescription = legalNoticeMapper.buildDescription(betValid.bet)
        val drawsResultsAvailable = !drawsResults.isNullOrEmpty() &&
            drawsResults.any { drawResult -> DrawUtils.isPreviewable(drawResult) }

        // drawsResultsAvailable, set just above, needs a non-null, non-empty list with at least
        // one result that DrawUtils deems previewable before the draw-results button is added.
        val buttons = buildFooterButtons(bet = betValid.bet, drawsResultsAvailable = drawsResultsAvailable)

        return ReceiptDetailUiModel(
            header = dortaBexUIModel,
            profit = replayButtonModel,
            grids = grids,
            codes = codesUiModel,
            jokerPlus = jokerPlusModel,
            footer = buttons,
            selectionDetails = detailsSelectionUiModel,
            legalNoticeFooter = ticketDescription,
            screenTracking = receiptDetailTrackingModelMapper.mapBetDetail(betValid.bet)
        )
    }
}
