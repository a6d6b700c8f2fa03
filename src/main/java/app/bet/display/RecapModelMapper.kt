/*
 * Assembles the whole recap screen state for a bet from many specialised mappers and use cases.
 * toUIModel first derives shared values: game type, grids, subscription lock, draw dates and
 * whether exceptional draws apply. It then builds each section in turn; several of them are
 * optional and stay null when their condition does not hold. The sections are passed by position
 * into RecapUIModel, which is wrapped in a success state. The small builders at the end supply the
 * validate button in its active and inactive forms, and the flash error actions for the header and
 * for a single grid.
 */
package app.bet.display

import app.util.AmountFormatter
import app.bet.convert.gameId
import app.bet.convert.getCodes
import app.bet.convert.getGameType
import app.bet.convert.getJokerPlusList
import app.bet.convert.hasActiveUnlimited
import app.bet.convert.isOptionSelected
import app.bet.factory.GameTypeFeatureGate
import app.bet.mapper2.JokerPlusUiModelMapper
import app.betinfo.GetMentionUseCase
import app.feature.SimpleFeatureUseCase
import bet.display.gameSettingsModel
import draws.DrawItem
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import java.time.OffsetDateTime
import app.bet.click.FlashAction
import app.bet.click.RecapState
import app.bet.click.RecapUIModel
import recaputils.hasExceptionalDraws
import recaputils.nextDrawDatesByDay
import recaputils.nextDrawDatesByWeek
import bet.BetResIds
import app.theme2.PrimaryBackgroundColor
import app.ext2.getGameTheme
import app.theme2.ThemedColor
import app.banner.ErrorUIModel
import app.banner.LoadingState
import res.R
import app.banner.TextUIModel

class RecapModelMapper(
    private val addFlashModelMapper: AddFlashModelMapper,
    private val recapGameGridModelMapper: RecapGameGridModelMapper,
    private val editableJokerPlusModelMapper: JokerPlusUiModelMapper,
    private val gridsInfoModelMapper: GridStateFactory,
    private val getBetMentionsUseCase: GetMentionUseCase,
    private val isRaffleEdmsEnabledUseCase: SimpleFeatureUseCase,
    private val recapSelectionDetailsModelMapper: SelsaRixMapper,
    private val recapCodesInfoModelMapper: BetHelpLayerFactory,
    private val getFormattedAmountUseCase: AmountFormatter,
    private val isBetRecapRevisionUpsellFlashEnabledUseCase: GameTypeFeatureGate,
    private val betFooterModelMapper: RulesPageFactory,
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
        // The subscription counts as locked when its durations report an active unlimited one.
        // This lock deactivates validation and is also passed on to the UI model.
        val isSubscriptionLocked = bet.subscription.durations.hasActiveUnlimited()
        val subscription = bet.subscription
        
        val dates = draws.map { it.draw }.map { it.plannedAt }
        val showExceptional = hasExceptionalDraws(bet, draws)
        
        // The secondary mention of the last draw's announce is used only when exceptional draws
        // are shown. A missing draw, announce or mention leaves it null.
        val exceptionalDrawMention =
            if (shouldShowExceptionalDraws(gameType, showExceptional)) {
                 val last = draws.lastOrNull()
                 last?.announce?.mention?.mentionSecondary
            } else null

        // When there is an exceptional mention, it becomes a second line under the recap mention;
        // for example, recap A and mention B give A, a line break, then B.
        val mention = if (exceptionalDrawMention == null) {
             getBetMentionsUseCase.getMention().recap
        } else {
             "${getBetMentionsUseCase.getMention().recap}\n$exceptionalDrawMention"
        }
        
        val title = gameType.gameSettingsModel
        val gridsInfo = gridsInfoModelMapper.createGridState(grids.size, isGridCollapse)
        // Grid items are built in recap mode, and the preparation flag keeps its default of false.
        val gridItems = recapGameGridModelMapper.toUIModel(
            gameType,
            grids,
            indexOfNewFlashedGrid,
            indexOfReflashedGrid,
            isFromRecap = true
        )
        // The flash upsell is only offered while fewer than 10 grids are played
        val addFlashDescription =
            if (grids.size < 10 && isBetRecapRevisionUpsellFlashEnabledUseCase.isGameTypeEnabled(gameType.gameId())) {
                addFlashModelMapper.toUIModel(gameType)
            } else null
        // The codes help layer appears only when the bet has codes, and it is sized by their
        // count.
        val optionsInfo = bet.getCodes()?.let {
            recapCodesInfoModelMapper.buildMyMillionHelpLayer(gameType, it.nbCodes, subscription)
        }
        // This section checks the raw exceptional flag rather than shouldShowExceptionalDraws, so
        // the EURODREAMS feature check does not hide it. It counts the grids whose option is
        // selected.
        val optionsDraw = if (showExceptional) {
            recapCodesInfoModelMapper.createHelpLayer(gameType, bet.grids.count { it.isOptionSelected }, draws, subscription)
        } else null
        val optionsJokerPlus = if (bet.getJokerPlusList().isNotEmpty()) {
            editableJokerPlusModelMapper.toUiModel(bet.getJokerPlusList())
        } else null
        val optionsUIModel = betOptionModelMapper.toOptionModel(bet)
        // Next draw date of the subscription; none for Loto special and Crescendo bets
        val time: OffsetDateTime? = if (bet is BetLoto.Special<*> || bet is BetCrescendo) {
            null
        } else if (bet is BetKeno) {
            nextDrawDatesByDay(subscription as BetSubscription.ByDay, dates).firstOrNull()
        } else {
            nextDrawDatesByWeek(subscription as BetSubscription.ByWeek, dates).firstOrNull()
        }
        val selectionDetailsUIModel = recapSelectionDetailsModelMapper.toSelsaRix(bet, time)
        // The amount shown is the stake of the whole bet, not a total per grid.
        val amount = TextUIModel.DynamicString(getFormattedAmountUseCase.format(bet.stake, false))
        // Validation is active only with at least one grid and an unlocked subscription (an
        // unlimited one waits for its rules box). Otherwise the button is shown deactivated with
        // the same label.
        val addGridButton = if (grids.isNotEmpty() && !isSubscriptionLocked) buildDefaultGridsInfo() else buildEmptyInfo()
        val mentionText = TextUIModel.DynamicString(mention)
        val footerUIModel = betFooterModelMapper.createRulesPage(listOf(gameType))

        // The arguments are positional, so their order must match the RecapUIModel constructor.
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

    /**
     * EURODREAMS also needs the raffle feature to be enabled; every other game type follows the
     * exceptional draws flag alone.
     */
    private fun shouldShowExceptionalDraws(
        gameType: RenroVan,
        hasExceptionalDraws: Boolean
    ): Boolean = when (gameType) {
        RenroVan.EURODREAMS -> hasExceptionalDraws && isRaffleEdmsEnabledUseCase.isEnabled()
        else -> hasExceptionalDraws
    }

    /**
     * Both button states carry the same validate label; only the active one gets the primary
     * background colour.
     */
    fun buildDefaultGridsInfo() = LoadingState.TextIconState.Activation(
        TextUIModel.Res.FormattedRes(BetResIds.validateButtonLabel),
        null,
        PrimaryBackgroundColor.color
    )

    fun buildEmptyInfo() = LoadingState.TextIconState.Deactivation(
        TextUIModel.Res.FormattedRes(BetResIds.validateButtonLabel),
        null
    )

    /**
     * AddFlash is the header action. ReFlash has the same message and button label but also
     * carries the index of the grid it targets.
     */
    fun buildHeaderModel() = FlashAction.AddFlash(ErrorUIModel(R.string.recap_flash_error, buttonDescription = BetResIds.add_flash))

    /**
     * The gridIndex is stored in the ReFlash action as given, with no range check.
     */
    fun buildGridItem(gridIndex: Int) =
        FlashAction.ReFlash(ErrorUIModel(R.string.recap_flash_error, buttonDescription = BetResIds.add_flash), gridIndex)
}
