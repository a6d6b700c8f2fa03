/*
 * Assembles the whole bet preparation screen for the grid at editingGridIndex. It first applies
 * the pending ball toggle to that grid's numbers. That updated list feeds the ball models, the
 * mention prompt and the selectedBalls field. Validity, grid amount, stake and option are still
 * read from the grid as stored in bet. The other grids appear as recaps without the edited one.
 * Stakes, the add-grid tile, Joker Plus, the option lane, the Crescendo time selector,
 * subscription, legal mentions and footer each come from an injected mapper and are combined into
 * a Success state.
 */
package bet.preparation.mapper

import app.banner.TextUIModel
import app.bet.convert.getGameType
import app.bet.convert.getJokerPlusList
import app.bet.convert.hasAtLeastOneCrescendoHourSelected
import app.bet.convert.isOptionSelected
import app.bet.convert.optionAmount
import app.bet.display.RecapGameGridModelMapper
import app.bet.display.RulesPageFactory
import app.bet.grid3.BetOptionMapper
import app.bet.grid4.BetPreparationState
import app.bet.grid4.BetPreparationUIModel
import app.bet.mapper.BetTileFactory
import app.bet.mapper2.JokerPlusUiModelMapper
import app.draw.jackpot.Mention
import app.ext2.toTextColorValue
import app.lottery.DrawOffer
import app.rules.maxGridCount
import app.util.AmountFormatter
import app.winnings.WinningsCalculator
import bet.BetResIds
import bet.ui.ball.Ball2
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import ui.bet.PlayStyle

/**
 * Maps domain models (Bet) to UI models (BetPreparationUIModel) for displaying
 * the bet preparation screen. This includes grid options, balls, stakes, mentions,
 * option lanes, joker plus, and validation.
 */
class BetPreparationModelMapper(
    private val betSelectorMapper: BetSelectorMapper,
    private val betMentionModelMapper: BetMentionModelMapper,
    private val preparationBallModelMapper: PreparationBallModelMapper,
    private val betMultiplesUtils: WinningsCalculator,
    private val getFormattedAmountUseCase: AmountFormatter,
    private val validationButtonModelMapper: ValidationButtonModelMapper,
    private val editableJokerPlusModelMapper: JokerPlusUiModelMapper,
    private val addGridModelMapper: BetTileFactory,
    private val recapGameGridModelMapper: RecapGameGridModelMapper,
    private val betSubscriptionModelMapper: BetSubscriptionModelMapper,
    private val betOptionModelMapper: BetOptionMapper,
    private val betFooterModelMapper: RulesPageFactory,
    private val betEvsaTorModelMapper: BetEvsaTorModelMapper
) {
    /**
     * Main entry point: requires Bet and transforms the full state into a BetPreparationUIModel
     */
    suspend fun toUIModel(
        bet: Bet,
        offer: DrawOffer,
        updatedBallId: String? = null,
        editingGridIndex: Int = 0,
        updatedBallSelected: Boolean = false,
        mention: Mention? = null
    ): BetPreparationState.Success {

        // applyBallUpdate builds new lists and never writes them back to bet. As a result,
        // isValid, stake and option read below describe the grid as it was before this toggle.
        val selectedBallNumbers = applyBallUpdate(
            bet = bet,
            editingGridIndex = editingGridIndex,
            updatedDisplayNumber = updatedBallId,
            updatedNumberSelectionStatus = updatedBallSelected
        )

        val gameType = bet.getGameType()

        val ballsToDisplay = buildBallModels(
            gameType = gameType,
            offer = offer,
            selectedBallNumbers = selectedBallNumbers,
        )


        // Selection validation
        val currentGrid = bet.grids.getOrNull(index = editingGridIndex)
        // If no grid exists at the editing index, the grid counts as invalid.
        val isCurrentGridValid = currentGrid?.isValid == true

        val gridsItem =
            recapGameGridModelMapper.toUIModel(gameType,
                grids = bet.grids,
                indexOfNewFlashedGrid = null,
                indexOfReflashedGrid = null,
                isFromPreparation = true)

        // With a single grid no recaps are shown. Otherwise the edited grid is dropped by
        // position: with three grids and editing index 1, recaps 0 and 2 remain.
        val gridItemToDisplay = if (bet.grids.size>1) {
            gridsItem
                .filterIndexed { i, _ -> i != editingGridIndex }
        } else emptyList()

        // The label is one-based, so editing index 0 is shown as grid 1.
        val gridLabel =
            TextUIModel.Res.FormattedRes(BetResIds.gridIndexLabel, editingGridIndex + 1)
        // This stays null unless the edited grid exists and is valid.
        val gridBet = currentGrid?.takeIf { it.isValid }?.let {
            getFormattedAmountUseCase.format2(it.stake, false).toTextColorValue()
        }


        // When the editing index points past the existing grids, the first offered stake is
        // preselected. first() throws if the offer has no stakes.
        val currentSelectedStake = if (bet.grids.size > editingGridIndex) {
            bet.grids[editingGridIndex].stake
        } else {
            offer.stakes.first()
        }
        // Stakes
        val stakesModel = betSelectorMapper.toStakeModel(
            gameType,
            currentSelectedStake,
            offer.stakes
        )

        // This is the amount of the whole bet, whereas gridBet above uses only the edited grid's
        // stake.
        val betAmountDisplay = getFormattedAmountUseCase.format2(bet.stake, false).toTextColorValue()

        // Validation is allowed when the edited grid is valid. It is also allowed when that grid
        // exists with no numbers, there is more than one grid, and the bet has at least one
        // Crescendo hour selected.
        val canValidate =
            (isCurrentGridValid || (currentGrid?.numbers?.isEmpty() == true && bet.grids.size > 1 && bet.hasAtLeastOneCrescendoHourSelected()))
        // Validation button
        val canValidateStake = validationButtonModelMapper.createValidationButton(
            BetResIds.validateButtonLabel,
            canValidate
        )

        // "Add grid" button if maxSlots is not reached
        val addGridButton = addGridModelMapper
            .takeIf { bet.grids.size < maxGridCount(gameType) }
            ?.createTile(gameType, isCurrentGridValid)

        val ext = bet.getJokerPlusList()
        // Joker Plus
        val jokerPlusModels = if (ext.isNotEmpty()) editableJokerPlusModelMapper.toUiModel(ext) else null

        // Mentions
        val betMention = betMentionModelMapper.toUIModel(
            gameType = gameType,
            multiple = offer.betType,
            selectedBalls = selectedBallNumbers
        )

        // Lanes
        val betOptionModel = when (gameType) {
            // Only these three games get an option lane. A missing grid gives an amount of 0 and
            // an unselected option.
            RenroVan.EUROMILLIONS, RenroVan.LOTO, RenroVan.KENO -> betOptionModelMapper.buildOption(
                amount = currentGrid?.optionAmount?:0L,
                selected = currentGrid?.isOptionSelected() == true,
                optionType = PlayStyle.CLASSIC,
                gameType
            )

            else -> null
        }

        val betEvsaTorModel = when (gameType) {
            RenroVan.CRESCENDO -> {
                // The cast requires a Crescendo bet to carry an hourly subscription; any other
                // subscription type throws ClassCastException.
                betEvsaTorModelMapper.buildTimeSelector((bet.subscription as BetSubscription.ByHour).periods)
            }

            else -> null
        }


        val subscriptionModel = betSubscriptionModelMapper.toSubscriptionModel(
            gameType = gameType,
            offer = offer,
            subscribtion = bet.subscription
        )

        // Announce mentions
        val textMentions = mention?.let {
            // The second entry is left out when the mention has no secondary legal text.
            listOfNotNull<TextUIModel>(
                TextUIModel.DynamicString(it.legal),
                it.legalSecondary?.let { TextUIModel.DynamicString(it) }
            )
        } ?: emptyList()

        val footer = betFooterModelMapper.createRulesPage(listOf(gameType))


        val solriTraModel = BetPreparationUIModel(
            gridLabel = gridLabel,
            gridBet = gridBet,
            betSelector = stakesModel,
            mentionBet = betMention,
            balls = ballsToDisplay,
            selectedBalls = selectedBallNumbers,
            betOption = betOptionModel,
            addGridButton = addGridButton,
            shouldDisplayCrescendoLetterInformation = gameType == RenroVan.CRESCENDO,
            grids = gridItemToDisplay,
            totalBet = betAmountDisplay,
            validationButton = canValidateStake,
            jokerPlus = jokerPlusModels,
            evsaTorUIModel = betEvsaTorModel,
            subscriptionUIModel = subscriptionModel,
            announceMentions = textMentions,
            footer = footer
            
        )
        return BetPreparationState.Success(solriTraModel)
    }

    /**
     * Build ball models for the UI, each ball is enabled or not
     */
    private fun buildBallModels(
        gameType: RenroVan,
        offer: DrawOffer,
        selectedBallNumbers: List<String>,
    ): List<Ball2> {
        // Balls are numbered from 1 up to maxMainNumbers as strings. For example, a maximum of 20
        // gives "1" to "20", and zero gives no balls.
        val allPossibleNumbers = (1..offer.maxMainNumbers).map { it.toString() }
        // This check depends only on how many numbers are selected, so it is computed once and
        // shared by every ball.
        val isSelectable = isBallSelectable(
            gameType = gameType,
            selectedBallNumbers = selectedBallNumbers,
            offer = offer
        )

        return allPossibleNumbers.map { number ->
            val isSelected = selectedBallNumbers.contains(number)
            // A selected ball stays enabled whatever the rank check returns.
            val isEnabled = isSelected || !isSelectable
            preparationBallModelMapper
                .toBallModel(number, isEnabled, isSelected)
        }
    }

    /**
     * Update the list of selected balls with the updated ball, if any
     */
    private fun applyBallUpdate(
        bet: Bet,
        editingGridIndex: Int,
        updatedDisplayNumber: String?,
        updatedNumberSelectionStatus: Boolean
    ): List<String> {
        var selectedBallNumbers =
            bet.grids.getOrNull(editingGridIndex)?.numbers ?: emptyList()
        // A null id means there is no toggle, and the grid's numbers pass through unchanged.
        if (updatedDisplayNumber != null) {
            // Adding uses distinct, so reselecting an already chosen number leaves [3, 7] as [3,
            // 7]. Removing filters out every occurrence.
            selectedBallNumbers = if (updatedNumberSelectionStatus) {
                (selectedBallNumbers + updatedDisplayNumber).distinct()
            } else {
                selectedBallNumbers.filter { it != updatedDisplayNumber }
            }
        }
        return selectedBallNumbers
    }

    /**
     * Checks the current selection size against the offer's multiples
     */
    private fun isBallSelectable(
        gameType: RenroVan,
        selectedBallNumbers: List<String>,
        offer: DrawOffer
    ): Boolean = betMultiplesUtils.matchesWinningRank(
        selectedBallNumbers.size,
        null,
        gameType,
        offer.betType
    )

}
