package app.bet.display

import app.util.AmountFormatter
import betext.getBetCodes
import betext.getGameType
import betext.getJokerPlusList
import betext.isLocked
import betext.selectedOptionGrids
import betext.toGameCode
import draw.DrawItem
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import gametypeui.toGameTheme
import java.time.OffsetDateTime
import jokerplus.EditableJokerPlusModelMapper
import mentions.GetBetMentionsUseCase
import raffle.IsRaffleEdmsEnabledUseCase
import recaptui.placeholder
import app.bet.click.FlashAction
import app.bet.click.RecapState
import app.bet.click.RecapUIModel
import recaputils.hasExceptionalDraws
import recaputils.nextDrawDatesByDay
import recaputils.nextDrawDatesByWeek
import bet.BetResIds
import theme.ThemeColors
import app.theme2.ThemedColor
import uiext.toAmountText
import uimodel.ButtonUIModel
import uimodel.LabelUIModel
import app.banner.TextUIModel
import upsell.IsBetRecapRevisionUpsellFlashEnabledUseCase

/**
 * Assembles the full recap screen state from a bet and its upcoming draws. Each section is built
 * by its own mapper, and optional sections are left null.
 */
class RecapModelMapper(
    private val addFlashModelMapper: AddFlashModelMapper,
    private val recapGameGridModelMapper: RecapGameGridModelMapper,
    private val editableJokerPlusModelMapper: EditableJokerPlusModelMapper,
    private val gridsInfoModelMapper: GridsInfoModelMapper,
    private val getBetMentionsUseCase: GetBetMentionsUseCase,
    private val isRaffleEdmsEnabledUseCase: IsRaffleEdmsEnabledUseCase,
    private val recapSelectionDetailsModelMapper: RecapSelectionDetailsModelMapper,
    private val recapCodesInfoModelMapper: RecapCodesInfoModelMapper,
    private val getFormattedAmountUseCase: AmountFormatter,
    private val isBetRecapRevisionUpsellFlashEnabledUseCase: IsBetRecapRevisionUpsellFlashEnabledUseCase,
    private val betFooterModelMapper: BetFooterModelMapper,
    private val betOptionModelMapper: BetOptionModelMapper
) {

    suspend fun toUIModel(
        bet: Bet,
        indexOfNewFlashedGrid: Int?,
        indexOfReflashedGrid: Int?,
        isGridCollapse: Boolean,
        draws: List<DrawItem>
    ): RecapState.Success {
        val gameType = bet.getGameType()
        val grids = bet.grids
        val isSubscriptionLocked = bet.subscription.status.isLocked()
        val subscription = bet.subscription
        
        val dates = draws.map { it.drawInfo }.map { it.date }
        val showExceptional = hasExceptionalDraws(bet, draws)
        
        // Eurodreams needs the raffle flag enabled as well; other games only need exceptional
        // draws to exist.
        val exceptionalDrawMention =
            if (shouldShowExceptionalDraws(gameType, showExceptional)) {
                 // Only the last draw's announce is read. The mention is null when there are no
                 // draws or that announce has no mention.
                 val last = draws.lastOrNull()
                 last?.announce?.exceptionalDrawMention?.text
            } else null

        // The exceptional mention goes on its own line after the base mention.
        val mention = if (exceptionalDrawMention == null) {
             getBetMentionsUseCase.getMention().mention
        } else {
             "${getBetMentionsUseCase.getMention().mention}\n$exceptionalDrawMention"
        }
        
        val title = gameType.toGameTheme()
        val gridsInfo = gridsInfoModelMapper.toUIModel(grids.size, isGridCollapse)
        val gridItems = recapGameGridModelMapper.toUIModel(
            gameType,
            grids,
            indexOfNewFlashedGrid,
            indexOfReflashedGrid,
            isFromRecap = true
        )
        // The flash upsell is only offered while fewer than 10 grids are played
        val addFlashDescription =
            if (grids.size < 10 && isBetRecapRevisionUpsellFlashEnabledUseCase.isEnabled(gameType.toGameCode())) {
                addFlashModelMapper.toUIModel(gameType)
            } else null
        // Codes info appears only when the bet has codes, and then uses their quantity.
        val optionsInfo = bet.getBetCodes()?.let {
            recapCodesInfoModelMapper.toCodesUIModel(gameType, it.quantity, subscription)
        }
        // Only grids with their option selected feed the exceptional draws block.
        val optionsDraw = if (showExceptional) {
            recapCodesInfoModelMapper.toExceptionalDrawsUIModel(gameType, bet.grids.selectedOptionGrids(), draws, subscription)
        } else null
        val optionsJokerPlus = if (bet.getJokerPlusList().isNotEmpty()) {
            editableJokerPlusModelMapper.toUIModel(bet.getJokerPlusList())
        } else null
        val optionsUIModel = betOptionModelMapper.toOptionModel(bet)
        // Next draw date of the subscription; none for Loto special and Crescendo bets
        val time: OffsetDateTime? = if (bet is BetLoto.Special || bet is BetCrescendo) {
            null
        } else if (bet is BetKeno) {
            // Keno bets must carry a ByDay subscription and all remaining bets a ByWeek one;
            // otherwise the cast throws. The result is null when no matching date is left.
            nextDrawDatesByDay(subscription as BetSubscription.ByDay, dates).firstOrNull()
        } else {
            nextDrawDatesByWeek(subscription as BetSubscription.ByWeek, dates).firstOrNull()
        }
        val selectionDetailsUIModel = recapSelectionDetailsModelMapper.toUIModel(bet, time)
        val amount = getFormattedAmountUseCase.format(bet.amount, false).toAmountText()
        // Adding a grid is active only with at least one grid and an unlocked subscription.
        // Otherwise the button is shown deactivated with the same label.
        val addGridButton = if (grids.isNotEmpty() && !isSubscriptionLocked) buildDefaultGridsInfo() else buildEmptyInfo()
        val mentionText = TextUIModel.Text(mention)
        val footerUIModel = betFooterModelMapper.toUIModel(listOf(gameType))

        val result = RecapUIModel(
            title,
            gridsInfo,
            gridItems,
            addFlashDescription,
            optionsInfo,
            optionsDraw,
            optionsJokerPlus,
            optionsUIModel,
            selectionDetailsUIModel,
            amount,
            isSubscriptionLocked,
            addGridButton,
            mentionText,
            footerUIModel
        )
        
        return RecapState.Success(result)
    }

    private fun shouldShowExceptionalDraws(
        gameType: RenroVan,
        hasExceptionalDraws: Boolean
    ): Boolean = when (gameType) {
        RenroVan.EURODREAMS -> hasExceptionalDraws && isRaffleEdmsEnabledUseCase.isEnabled()
        else -> hasExceptionalDraws
    }

    fun buildDefaultGridsInfo() = ButtonUIModel.TextIconState.Activation(
        TextUIModel.Res.FormattedRes(BetResIds.add_grid),
        null,
        ThemedColor(ThemeColors.content.base, ThemeColors.background.base)
    )

    fun buildEmptyInfo() = ButtonUIModel.TextIconState.Deactivation(
        TextUIModel.Res.FormattedRes(BetResIds.add_grid),
        null
    )

    /**
     * AddFlash is the header action. ReFlash has the same label and icon but also carries the
     * index of the grid it targets.
     */
    fun buildHeaderModel() = FlashAction.AddFlash(LabelUIModel(BetResIds.add_flash, iconRes = BetResIds.ic_flash))

    fun buildGridItem(gridIndex: Int) =
        FlashAction.ReFlash(LabelUIModel(BetResIds.add_flash, iconRes = BetResIds.ic_flash), gridIndex)
}
