/*
 * Builds the ComposeRecapUIModel for a bet recap and derives updated copies of it as flash,
 * loading and animation states change. createRecapModel assembles the full model from the recap
 * protocol, feature flags and flash indexes, delegating grids to BetRecapGridMapper and option
 * lists to BetRecapMapper. The with* methods take the current model, possibly null, and return a
 * copy with one slot replaced. All of them except withPlaceholder return null when given null.
 * Since every change yields a copy, callers keep the returned value as the new current state.
 */
package app.bet.mapper3

import app.bet.convert.gameId
import app.bet.grid3.BetOptionMapper
import app.bet.mapping.CommonBetGridToBetGridMapper
import app.banner.ActionIconState
import app.banner.ErrorUIModel
import app.banner.LoadingState
import app.banner.TextUIModel
import app.betinfo.IsLotoTrackingEnabledUseCase
import app.ext2.getGameTheme
import app.pack.model.ComposeRecapUIModel
import app.pack.model.ErrorEvent
import app.theme2.GameColors
import app.theme2.ThemedColor
import bet.detail.model.BetFormat
import bet.display.getGameSettings
import bet.ui.model.AddFlashUIModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelProtocol
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import games.featureflags.GrandLotoFeatureChecker
import games.featureflags.KenoFeatureChecker
import app.bet.recap2.BetRecapGridMapper
import ui.bet.PlayStyle
import ui.resources.R

/**
 * The three feature checkers decide, per game, whether the new options list, the add-flash block
 * and the themed variant of that block appear.
 */
class BetRecapModelMapper(
    private val betOptionMapper: BetOptionMapper,
    private val recapOptionMapper: BetRecapMapper,
    private val recapGridsMapper: BetRecapGridMapper,
    private val commonBetGridToBetGridMapper: CommonBetGridToBetGridMapper,
    private val isNewBetRecapAddFlashEnabledUseCase: GrandLotoFeatureChecker,
    private val isNewBetRecapOptionEnabledUseCase: KenoFeatureChecker,
    private val isVariationRecapButtonFlashEnabledUseCase: IsLotoTrackingEnabledUseCase
) {

    /**
     * Same content as createPlaceholderState. This one fills the autoFlashError slot, while the other
     * fills flashError.
     */
    fun createLoadingState(): ErrorUIModel {
        return ErrorUIModel(
            title = R.string.recap_flash_error,
            buttonDescription = R.string.recap_flash_retry
        )
    }

    /**
     * Used as the payload of the Add and Refresh events that withShowLoading and withHideLoading
     * put into flashError.
     */
    fun createPlaceholderState(): ErrorUIModel {
        return ErrorUIModel(
            title = R.string.recap_flash_error,
            buttonDescription = R.string.recap_flash_retry
        )
    }

    fun createGlobalOption(gameType: RenroVan): LoadingState.TextIconState.Activation {
        // When the check passes for this game, the button gets explicit tone and game-theme
        // colors. Otherwise it is built positionally, with the game's settings as its third
        // argument.
        return if (isVariationRecapButtonFlashEnabledUseCase.isLotoTrackingEnabled(gameType))
            LoadingState.TextIconState.Activation(
                text = TextUIModel.Res.FormattedRes(R.string.recap_add_flash_button),
                leftIconRes = R.drawable.ic_add_flash,
                primaryColor = ThemedColor(GameColors.toneC, null),
                backgroundColor = gameType.getGameTheme()
            )
        else
            LoadingState.TextIconState.Activation(
                TextUIModel.Res.FormattedRes(R.string.recap_add_flash_button),
                R.drawable.ic_add_flash,
                gameType.getGameSettings()
            )
    }

    fun createRecapModel(
        gameType: RenroVan,
        knBetRecap: KNBetRecapModelProtocol,
        displayGlobalOption: Boolean,
        indexOfFirstFlashedGrid: Int?,
        indexesOfFlashedGrids: List<Int>,
        maxGridsCount: Int,
        indexOfReflashedGrid: Int?,
        indexOfNewFlashedGrid: Int?,
        startingPointType: BetFormat
    ): ComposeRecapUIModel {
        // The flag is read once and drives two exclusive paths. When it is on, the list from
        // buildRecapOptions is used and the single legacy option is suppressed. When it is off,
        // only displayGlobalOption decides whether the legacy option shows.
        val isNewOptionEnabled = isNewBetRecapOptionEnabledUseCase.isEnabled(gameType.gameId())
        val showOldOption = !isNewOptionEnabled && displayGlobalOption
        // Null entries are stripped first. A null options list passes through as null, and
        // buildRecapOptions treats that like an empty list.
        val recapOptions = recapOptionMapper.buildRecapOptions(
            gameType,
            isNewOptionEnabled,
            knBetRecap.betRecapOptions?.filterNotNull()
        )

        // Grids whose protocol is null, or whose conversion returns null, are dropped, so
        // recapGrids can hold fewer entries than betRecapGrids.
        val recapGrids = knBetRecap.betRecapGrids
            .filterNotNull()
            .map { protocol ->
                val grid = commonBetGridToBetGridMapper.toBetGrid(protocol.gameType, protocol.grid)

                grid?.let {
                    BetRecapGridMapper.Parameters(
                        it,
                        isFavorite = protocol.isFavorite
                    )
                }
            }
            .filterNotNull()
        val isVariationFlashEnabled =
            isVariationRecapButtonFlashEnabledUseCase.isLotoTrackingEnabled(gameType)

        // The add-flash block appears only when the bet did not start as a multi-chances bet, the
        // game is not KENO, its flag is on and the unfiltered grid count is below maxGridsCount.
        // For example, with 3 grids and a max of 5 it shows, and with 5 it does not. Both error
        // slots start empty.
        return ComposeRecapUIModel(
            grids = recapGridsMapper.buildGrids(
                gameType,
                recapGrids,
                indexOfFirstFlashedGrid,
                indexesOfFlashedGrids,
                indexOfReflashedGrid,
                indexOfNewFlashedGrid,
                isFromRecap = true
            ),
            addFlash = if (startingPointType != BetFormat.MULTI_CHANCES_BET && knBetRecap.betRecapGrids.size < maxGridsCount
                && gameType != RenroVan.KENO && isNewBetRecapAddFlashEnabledUseCase.isEnabled(
                    gameType.gameId()
                )
            ) AddFlashUIModel(
                title = TextUIModel.Res.FormattedRes(R.string.recap_add_flash_title),
                addFlashButton = createGlobalOption(gameType),
                backgroundColor = if (isVariationFlashEnabled) gameType.getGameTheme() else null,
                animationResId = if (isVariationFlashEnabled) R.raw.add_flash_animation else null
            ) else null,
            recapOption = if (!showOldOption) null else when (gameType) {
                // The legacy single option is built only for EUROMILLIONS and LOTO, with
                // PlayStyle.SPEEDY. It stays null when the recap carries no option.
                RenroVan.EUROMILLIONS, RenroVan.LOTO ->
                    knBetRecap.betRecapOption?.let {
                        betOptionMapper.buildOption(
                            amount = it.betPreparationOptionDrawAmountNumber.toLong(),
                            selected = it.isBetPreparationOptionSelected,
                            optionType = PlayStyle.SPEEDY,
                            gameType = gameType
                        )
                    }

                else -> null
            },
            recapOptions = recapOptions,
            flashError = null,
            autoFlashError = null,
            welriLiaMessage = knBetRecap.betRecapWelriLiaLabel
                ?.let(TextUIModel::DynamicString)
        )
    }

    /**
     * Puts an Add event into flashError. withHideLoading puts a Refresh event with the same
     * content, and withoutModifiers clears the slot.
     */
    fun withShowLoading(
        currentModel: ComposeRecapUIModel?
    ): ComposeRecapUIModel? {
        return currentModel?.copy(
            flashError = ErrorEvent.Add(createPlaceholderState())
        )
    }

    fun withoutModifiers(
        currentModel: ComposeRecapUIModel?
    ): ComposeRecapUIModel? {
        return currentModel?.copy(
            flashError = null
        )
    }

    fun withOption(
        currentModel: ComposeRecapUIModel?,
        gameType: RenroVan
    ): ComposeRecapUIModel? {
        // Restores the add-flash button to its activation state. A model whose addFlash is null
        // comes back unchanged.
        return currentModel?.copy(
            addFlash = currentModel.addFlash?.copy(
                addFlashButton = createGlobalOption(gameType)
            )
        )
    }

    fun withDisabledOption(
        currentModel: ComposeRecapUIModel?
    ): ComposeRecapUIModel? {
        // Swaps the add-flash button for the recap loading animation. A model without addFlash
        // comes back unchanged.
        return currentModel?.copy(
            addFlash = currentModel.addFlash?.copy(
                addFlashButton = LoadingState.Loading(R.raw.recap_loading)
            )
        )
    }

    fun withPlaceholder(
        currentModel: ComposeRecapUIModel?
    ): ComposeRecapUIModel? {
        // Unlike the other with* methods, a null model yields a fresh one with no grids, so
        // autoFlashError is filled even before a recap model exists.
        return currentModel?.copy(
            autoFlashError = createLoadingState()
        ) ?: ComposeRecapUIModel(
            addFlash = null,
            recapOption = null,
            recapOptions = null,
            grids = emptyList(),
            flashError = null,
            autoFlashError = createLoadingState(),
            welriLiaMessage = null
        )
    }

    fun withHideLoading(
        currentModel: ComposeRecapUIModel?
    ): ComposeRecapUIModel? {
        return currentModel?.copy(
            flashError = ErrorEvent.Refresh(createPlaceholderState())
        )
    }

    fun withNormalRefreshIcon(
        currentModel: ComposeRecapUIModel?,
        gridIndex: Int,
        refreshIconColor: ThemedColor
    ): ComposeRecapUIModel? {
        // Only the grid at gridIndex gets a Normal refresh icon. An index outside the list leaves
        // every grid unchanged.
        return currentModel?.copy(
            grids = currentModel.grids.mapIndexed { index, betGridFlashingUIModel ->
                if (index == gridIndex) {
                    betGridFlashingUIModel.copy(
                        grid = betGridFlashingUIModel.grid
                            .copy(refreshFlash = ActionIconState.Normal(refreshIconColor))
                    )
                } else {
                    betGridFlashingUIModel
                }
            }
        )
    }

    fun withInActionRefreshIcon(
        currentModel: ComposeRecapUIModel?,
        gridIndex: Int,
        refreshIconColor: ThemedColor
    ): ComposeRecapUIModel? {
        // Same walk as withNormalRefreshIcon, but the matching grid's icon becomes InAction.
        return currentModel?.copy(
            grids = currentModel.grids.mapIndexed { index, betGridFlashingUIModel ->
                if (index == gridIndex) {
                    betGridFlashingUIModel.copy(
                        grid = betGridFlashingUIModel.grid
                            .copy(refreshFlash = ActionIconState.InAction(refreshIconColor))
                    )
                } else {
                    betGridFlashingUIModel
                }
            }
        )
    }

    fun withAnimatedNumbers(
        currentModel: ComposeRecapUIModel?,
        animatedGridIndex: Int,
        animatedClassicNumberIndex: Int?,
        animatedSpecialNumberIndex: Int?
    ): ComposeRecapUIModel? {
        // A null model returns early through the elvis, so the copy below always has a receiver.
        // Only the grid at animatedGridIndex goes to updateAnimatedNumbers, and null number
        // indexes are forwarded as they are.
        val updatedGrids = currentModel?.grids?.mapIndexed { gridIndex, grid ->
            if (gridIndex != animatedGridIndex) {
                grid
            } else {
                recapGridsMapper.updateAnimatedNumbers(
                    grid,
                    classicAnimatedNumberIndex = animatedClassicNumberIndex,
                    specialAnimatedNumberIndex = animatedSpecialNumberIndex
                )
            }
        } ?: return currentModel

        return currentModel.copy(
            grids = updatedGrids
        )
    }
}
