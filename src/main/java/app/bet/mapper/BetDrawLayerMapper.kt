package app.bet.mapper

import android.content.Context
import app.R
import app.bet.convert.gameType
import bet.display.getBetName
import app.bet.display.lotoHelpLayerType
import app.bet.display.lotoLogoRes
import app.catalog.CatalogRepository
import app.feature.SimpleFeatureUseCase
import app.theme2.GameThemeProvider
import app.theme2.LotteryGames
import app.theme2.ThemedColor
import app.util.AmountFormatter
import app.util5.isNullOrZero
import app.winnings3.ProfitDetail
import duration.toYears
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import bet.ui.model.CodesUiModel
import bet.ui.model.GameType
import bet.ui.model.HelpLayerUIModel
import bet.ui.model.InfoRow
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code

/**
 * Builds the code-row groups for a bet's raffle and exceptional draws. Code intervals get the
 * first-interval "from" label only at index 0 of the whole code list, so an interval after a
 * single code gets the plain label.
 */
internal class BetDrawLayerMapper(
    private val context: Context,
    private val catalogRepository: CatalogRepository,
    private val getFormattedAmountUseCase: AmountFormatter,
    private val isRaffleEdmsEnabledUseCase: SimpleFeatureUseCase,
    private val profitModelMapper: ProfitModelMapper,
    private val betDetailExceptionalProfitModelMapper: ExceptionalProfitMapper,
    private val gameThemeProvider: GameThemeProvider
) {
    /**
     * Creates the main draw rows for a bet summary
     *
     * @param bet The bet to create the item for
     * @param raffleCodeWinning Optional raffle code profit information
     * @param additionalCodeWinning Optional additional code profit information
     * @param isDrawExceptional Whether this represents an exceptional draw
     * @param hasValleTro Whether the winnings are estimated
     * @param drawTextResource Resource ID for the draw text
     * @param exceptionalDrawTextResource Resource ID for the exceptional draw text
     * @return A list of [CodesUiModel], or null if the bet has no draw rows
     */
    fun buildLayers(
        bet: Bet,
        raffleCodeWinning: Long? = null,
        additionalCodeWinning: Long? = null,
        isDrawExceptional: Boolean = false,
        hasValleTro: Boolean = false,
        drawTextResource: Int = R.plurals.none,
        exceptionalDrawTextResource: Int = R.plurals.none
    ): List<CodesUiModel>? {
        // A raffle winning flagged by isNullOrZero produces no payout model. Payout models here
        // never display the amount itself.
        val rafflePayout = if (raffleCodeWinning.isNullOrZero()) {
            null
        } else {
            profitModelMapper.buildProfitModel(
                winning = raffleCodeWinning,
                significantZero = false,
                hasValleTro = hasValleTro
            )
        }
        // For EuroMillion bets, this additional-code payout is attached to the My Million row, not
        // to the exceptional-draw row.
        val exceptionalPayout = if (additionalCodeWinning.isNullOrZero()) {
            null
        } else {
            profitModelMapper.buildProfitModel(
                winning = additionalCodeWinning,
                significantZero = false,
                hasValleTro = hasValleTro
            )
        }
        // Loto, EuroMillion and EDMS bets are the only kinds handled. Any other bet returns null
        // rather than an empty list.
        return when (bet) {
            is BetLoto<*> -> listOf(
                CodesUiModel(
                    type = GameType.RAFFLE,
                    helpLayer = HelpLayerUIModel(bet.lotoHelpLayerType),
                    logo = bet.lotoLogoRes,
                    label = context.resources.getQuantityString(
                        drawTextResource,
                        bet.raffleCodes.nbCodes,
                        bet.raffleCodes.nbCodes,
                        bet.getBetName(context),
                        getFormattedAmountUseCase.format2(
                            amount = catalogRepository.catalog.gamesProperties.run {
                                when (bet.gameType) {
                                    RenroVan.SUPER_LOTO -> superLoto
                                    RenroVan.GRAND_LOTO -> grandLoto
                                    else -> loto
                                }
                            }.raffleAmount ?: 0L,
                            significantZero = false
                        )
                    ),
                    codes = buildCodeItems(
                        color = gameThemeProvider.getBetGameTheme(bet.gameType).colors.primary,
                        betCodes = bet.raffleCodes
                    ),
                    codeWinning = rafflePayout
                )
            )
            is BetEuml<*> -> {
                // The list is mutable so the exceptional row can be appended. The My Million row
                // always comes first.
                mutableListOf(
                    // Main EuroMillion draws
                    CodesUiModel(
                        type = GameType.MY_MILLION,
                        helpLayer = HelpLayerUIModel(BetHelpLayerType.MY_MILLION),
                        logo = LotteryGames.euromillionsGameTheme().myMillion,
                        label = context.resources.getQuantityString(
                            drawTextResource,
                            bet.myMillionCodes.nbCodes,
                            bet.myMillionCodes.nbCodes,
                            context.getString(R.string.my_million_label)
                        ),
                        codes = buildCodeItems(
                            color = gameThemeProvider.getBetGameTheme(bet.gameType).colors.primary,
                            betCodes = bet.myMillionCodes
                        ),
                        codeWinning = exceptionalPayout
                    )
                ).apply {
                    // Additional exceptional draw
                    bet.raffleCodes?.let { codes ->
                        if (isDrawExceptional) {
                            // The exceptional row is added only when the bet has raffle codes and
                            // the draw is exceptional. It carries the raffle payout, and the My
                            // Million row carries the additional-code payout. In
                            // getQuantityString, nbCodes both picks the plural form and fills the
                            // first format argument: with 3 codes, the plural form for 3 is chosen
                            // and 3 is substituted.
                            add(
                                CodesUiModel(
                                    type = GameType.RAFFLE,
                                    helpLayer = HelpLayerUIModel(BetHelpLayerType.EUML_EXCEPTIONAL_DRAW),
                                    logo = LotteryGames.euromillionsGameTheme().raffle,
                                    label = context.resources.getQuantityString(
                                        exceptionalDrawTextResource,
                                        codes.nbCodes,
                                        codes.nbCodes,
                                        context.getString(R.string.draw_suffix)
                                    ),
                                    codes = buildCodeItems(
                                        color = gameThemeProvider.getBetGameTheme(bet.gameType).colors.secondary,
                                        betCodes = codes
                                    ),
                                    codeWinning = rafflePayout
                                )
                            )
                        }
                    }
                }
            }
            is BetEdms<*> -> {
                // EDMS rows appear only for exceptional draws. Because no profit detail is passed,
                // a row built here never has a group payout or an exceptional profit. It can still
                // be null when the feature is off or there are no raffle codes, and then the whole
                // result is null.
                if (isDrawExceptional) {
                    buildEdmsLayer(
                        bet = bet,
                        profitDetail = null,
                        exceptionalDrawTextResource = exceptionalDrawTextResource,
                        isDrawExceptional = isDrawExceptional,
                        hasValleTro = hasValleTro
                    )?.let { listOf(it) }
                } else {
                    // A non-exceptional EDMS draw yields null, not an empty list.
                    null
                }
            }
            else -> null
        }
    }

    /**
     * Creates draw rows for a EDMS bet summary
     *
     * @param bet The EDMS bet to create the item for
     * @param profitDetail Optional raffle code profit information
     * @param hasValleTro Whether the winnings are estimated
     * @param isDrawExceptional Whether this represents an exceptional draw
     * @param exceptionalDrawTextResource Resource ID for the exceptional draw text
     * @return A [CodesUiModel], or null if the bet has no raffle codes or the draw is not shown
     */
    fun buildEdmsLayer(
        bet: BetEdms<*>,
        profitDetail: ProfitDetail?,
        hasValleTro: Boolean = false,
        isDrawExceptional: Boolean,
        exceptionalDrawTextResource: Int = R.plurals.none
    ): CodesUiModel? = bet.raffleCodes?.let { codes ->
        if (isRaffleEdmsEnabledUseCase.isEnabled() && isDrawExceptional) {
            // An annuity detail fills exceptionalProfit. Any other detail, or null, leaves it
            // null.
            val cashPayout = if (profitDetail is ProfitDetail.NoProfit) {
                betDetailExceptionalProfitModelMapper.mapAnnuity(
                    annuityAmount = profitDetail.amount,
                    annuityDuration = profitDetail.duration.toYears(),
                    count = profitDetail.count,
                    hasValleTro
                )
            } else {
                null
            }
            // A cash detail fills the group payout, which is always built with
            // hasValleTro false, whatever the caller passed. Null or any other detail
            // leaves the payout null.
            val groupPayout = if (profitDetail is ProfitDetail.CashProfit) {
                profitModelMapper.buildProfitModel(
                    winning = profitDetail.amount,
                    significantZero = false,
                    hasValleTro = false
                )
            } else {
                null
            }
            // Uses the exceptional color and logo, and the plural rule described in buildLayers:
            // nbCodes picks the form and is the first format argument.
            CodesUiModel(
                type = GameType.RAFFLE,
                helpLayer = HelpLayerUIModel(BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW),
                logo = LotteryGames.eurodreamsGameTheme().raffle,
                label = context.resources.getQuantityString(
                    exceptionalDrawTextResource,
                    codes.nbCodes,
                    codes.nbCodes,
                    context.getString(R.string.draw_suffix)
                ),
                codes = buildCodeItems(
                    color = gameThemeProvider.getBetGameTheme(bet.gameType).colors.secondary,
                    betCodes = codes
                ),
                codeWinning = groupPayout,
                exceptionalProfit = cashPayout
            )
        } else {
            // Reached when the EDMS raffle feature is disabled or the draw is not exceptional. A
            // bet with no raffle codes returns null before this check.
            null
        }
    }

    /**
     * Creates item for each code line
     *
     * @param color The color to use for the numbers
     * @param betCodes The bet codes to create items for
     * @return A list of [InfoRow]
     */
    private fun buildCodeItems(color: ThemedColor, betCodes: BetCodes<*>): List<InfoRow> = betCodes.codes.mapIndexed { index, code ->
        when (code) {
            is Code.Single -> buildSingleCodeItem(color, code)
            is Code.Interval -> buildCodeItem(color, code, index)
        }
    }

    /**
     * Creates an item for a code line
     *
     * @param color The color to use for the numbers
     * @param code The code to create items for
     * @param index The index of the code in the list
     * @return An [InfoRow.Interval]
     */
    private fun buildCodeItem(color: ThemedColor, code: Code.Interval, index: Int): InfoRow = InfoRow.Interval(
        backgroundColor = color,
        primaryLabel = context.getString(
            if (index == 0) R.string.interval_from_first else R.string.interval_from
        ),
        primaryValue = code.from,
        secondaryLabel = context.getString(R.string.interval_to),
        secondaryValue = code.to
    )

    /**
     * Creates an item for a code line
     *
     * @param color The color to use for the numbers
     * @param code The code to create items for
     * @return An [InfoRow.Single]
     */
    private fun buildSingleCodeItem(color: ThemedColor, code: Code.Single): InfoRow = InfoRow.Single(
        backgroundColor = color,
        value = code.value
    )
}
