/*
 * Builds the bet preparation screen as one scrolling LazyColumn, with each section added by a
 * private helper that takes the list scope as a plain argument and either appends items or appends
 * nothing when its model is null or hidden. Data flows one way: BetPreparationScreen reads
 * everything from BetPreparationUIModel, plus the selected grid index and sheet state from
 * BetPreparationViewModel. User input flows back as BetGridAction values sent to the view model's
 * onEvent. The order of the helper calls is the vertical order on screen. DialogSection is
 * composed after the list, outside it, so its dialog does not scroll with the content.
 */
package ui.betpreparation.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import bet.ui.ball.Ball2
import app.bet.item.BetItem
import app.bet.grid4.BetGridAction
import app.bet.grid4.BetMentionUIModel
import app.bet.grid4.BetPreparationUIModel
import app.bet.grid4.BetSelectorUIModel
import app.bet.grid4.BetSubscriptionUIModel
import fr.taltanix.apps.maitre.bet.component.betOption
import bet.component.LegalNoticesFooterComponent
import app.ui.component.AnimationButtonComponent
import app.ui.component.ButtonComponent
import evsator.AdaptiveNumberGridComponent
import evsator.BetEvsaTorComponent
import evsator.BetCrescendoLetterInformation
import evsator.BetSelectorComponent
import evsator.BetSubscriptionComponent
import evsator.GridInformationComponent
import evsator.MentionBetComponent
import app.dialog.Dialog2
import app.jalrito.EditableJokerPlusComponent
import app.jalrito.TotalBetComponent
import app.bet.ui2.BetGridInfosUIModel
import recap.ui.component.RecapGridComponent
import kotlinx.coroutines.delay
import popup.AnimatedVisibilityDialog
import spacer.HorizontalSpacer
import app.ui.text.TextComponent
import theme.AppTheme
import app.theme2.GradientSet
import app.theme2.Spacing
import bet.ui.model.AddGridUIModel
import bet.ui.model.BetEvsaTorUiModel
import bet.ui.model.BetOptionUiModel
import bet.ui.model.EditableJokerPlusUIModel
import app.banner.LoadingState
import app.banner.LocalizedText
import bet.preparation.BetPreparationViewModel
import androidx.compose.material.ButtonDefaults

@Composable
fun BetPreparationScreen(
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues,
    isPhone: Boolean,
    betPreparationUIModel: BetPreparationUIModel,
    dialog: Dialog2?,
    betPreparationViewModel: BetPreparationViewModel,
) {
    // Phones use the theme's horizontal margin; wider screens get a fixed 80 dp on each side,
    // which narrows the content column.
    val spacing = if (isPhone) Spacing.horizontalMargin else 80.dp
    // This starts from a fresh Modifier rather than the caller's modifier, so each section's extra
    // padding is added on top of it.
    val horizontalPadding = Modifier
        .padding(horizontal = spacing)

    // Each add* helper below only registers item lambdas, so their bodies compose lazily as the
    // user scrolls. The sections that check for a null or hidden model register no item at all
    // rather than an empty one.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .padding(paddingValues),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Section 1: bet items
        addBetItemsSection(
            lazyListScope = this,
            modifier = horizontalPadding,
            selectedGridIndex = betPreparationViewModel.getSelectedGridIndex(),
            grids = betPreparationUIModel.grids,
            viewModel = betPreparationViewModel,
            onEvent = betPreparationViewModel::onEvent
        )
        // Section 2: Spacer
        addVerticalSpacerSection(
            lazyListScope = this,
            height = 16.dp
        )
        // Section 3: grid information
        addGridInformationSection(
            lazyListScope = this,
            modifier = horizontalPadding.padding(vertical = 16.dp),
            betInformationTextUIModel = betPreparationUIModel.gridLabel,
            alertMessage = betPreparationUIModel.gridBet,
            onEvent = betPreparationViewModel::onEvent
        )
        // Section 4: bet type selector
        addBetSelectionSection(
            lazyListScope = this,
            modifier = horizontalPadding.padding(vertical = 24.dp),
            model = betPreparationUIModel.betSelector,
            onEvent = { betPreparationViewModel.onEvent(BetGridAction.BetSelected(it)) }
        )
        // Section 5: mention
        addMentionSection(
            lazyListScope = this,
            modifier = horizontalPadding,
            model = betPreparationUIModel.mentionBet,
        )
        // Section 6: grid drawer
        addGridItemsSection(
            lazyListScope = this,
            grids = betPreparationUIModel.balls,
            onEvent = { event ->
                betPreparationViewModel.onEvent(BetGridAction.BallSelected(event.ballId, event.isSelected))
            }
        )
        // Section 7: crescendo letter information
        if (betPreparationUIModel.shouldDisplayCrescendoLetterInformation) {
            // The call is reached only when the flag is set, which is why the helper itself always
            // passes visible = true.
            addInfoMessageSection(
                lazyListScope = this,
                modifier = horizontalPadding.padding(vertical = 24.dp),
                isPhone = isPhone
            )
        }
        // Section 8: bet option selector
        addBetOptionSection(
            lazyListScope = this,
            modifier = horizontalPadding,
            onOptionSelected = {
                betPreparationViewModel.onEvent(
                    BetGridAction.ToogleGridOption(betPreparationViewModel.getGridIndex())
                )
            },
            onHelpClick = {
                betPreparationUIModel.betOption?.helpLayerType?.let {
                    // A help tap does nothing unless both the bet option and its help layer type
                    // are present.
                    betPreparationViewModel.onEvent(BetGridAction.HelpLayerClick(it))
                }
            },
            selectedOption = betPreparationUIModel.betOption
        )
        // Section 9: add grid button
        val addGridButton = betPreparationUIModel.addGridButton
        // Copying the property into a local first lets the null check smart-cast it to a non-null
        // AddGridUIModel for the call below.
        if (addGridButton != null) {
            addGridSection(
                lazyListScope = this,
                addGridUiModel = addGridButton,
                onEvent = { betPreparationViewModel.onEvent(BetGridAction.AddGrid) }
            )
        }
        // Section 10: joker plus
        addJokerPlusSection(
            lazyListScope = this,
            modifier = horizontalPadding.padding(vertical = 24.dp),
            model = betPreparationUIModel.jokerPlus,
            onEvent = betPreparationViewModel::onEvent,
            isPhone = isPhone
        )
        // Section 11: draw time selector
        addDrawTimeSection(
            lazyListScope = this,
            modifier = horizontalPadding.padding(vertical = 16.dp),
            model = betPreparationUIModel.evsaTorUIModel,
            onEvent = betPreparationViewModel::onEvent
        )
        // Section 12: subscription block
        addSubscriptionSection(
            lazyListScope = this,
            modifier = horizontalPadding.padding(vertical = 24.dp),
            model = betPreparationUIModel.subscriptionUIModel,
            onEvent = betPreparationViewModel::onEvent
        )
        // Section 13: total bet
        addTotalBetSection(
            lazyListScope = this,
            modifier = horizontalPadding.padding(vertical = 16.dp),
            totalBet = betPreparationUIModel.totalBet
        )
        // Section 14: validation button
        addValidationSection(
            lazyListScope = this,
            model = betPreparationUIModel.validationButton,
            onEvent = betPreparationViewModel::onEvent
        )
        // Section 15: announce mentions and legal footer
        addSelectionSection(
            lazyListScope = this,
            modifier = horizontalPadding,
            model = betPreparationUIModel,
            onEvent = betPreparationViewModel::onEvent,
            isPhone = isPhone
        )
    }
    // Section 16: dialog
    DialogSection(
        dialog = dialog,
        onEvent = betPreparationViewModel::onEvent
    )
}

/**
 * Returning early when there is no dialog skips the remember below, so its visibility state is
 * dropped. The next non-null dialog therefore starts hidden again and replays the delay.
 */
@Composable
private fun DialogSection(
    dialog: Dialog2?,
    onEvent: (BetGridAction) -> Unit,
) {
    if (dialog == null) return
    var dialogVisible by remember { mutableStateOf(false) }
    // Shows the dialog after a short delay so that it fades in
    LaunchedEffect(Unit) {
        dialogVisible = false
        delay(500L)
        dialogVisible = true
    }
    // Because dialogVisible starts false, the first frame shows nothing. After 500 ms it flips to
    // true and the dialog fades in over tween's default duration.
    AnimatedVisibility(
        visible = dialogVisible,
        enter = fadeIn(tween()),
        exit = fadeOut(tween())
    ) {
        // Both buttons are wired to the delete-grid actions, whatever the dialog's content:
        // dismiss sends the dismiss request and confirm sends the confirmation.
        AnimatedVisibilityDialog(
            dialog = dialog,
            dismiss = { onEvent(BetGridAction.DialogDeleteGridDismissRequest) },
            confirm = { onEvent(BetGridAction.DialogDeleteGridConfirmation) }
        )
    }
}


/**
 * The callback is typed to ClearGrid only, yet the caller can pass the view model's onEvent,
 * because a function accepting any BetGridAction also accepts this subtype.
 */
private fun addGridInformationSection(
    lazyListScope: LazyListScope,
    modifier: Modifier,
    betInformationTextUIModel: LocalizedText,
    alertMessage: LocalizedText?,
    onEvent: (BetGridAction.ClearGrid) -> Unit
) {
    lazyListScope.item {
        // The context has to be read inside the item lambda, since that is a composable scope and
        // these helpers are not. The label is resolved against it, while the optional alert uses
        // asString and stays null when absent.
        val context = LocalContext.current
        GridInformationComponent(
            modifier = modifier,
            gridInfos = BetGridInfosUIModel(
                label = betInformationTextUIModel.resolveString(context),
                value = alertMessage?.asString()
            ),
            onDeleteClick = {
                onEvent(BetGridAction.ClearGrid)
            }
        )
    }
}

/**
 * The button is always clickable. The model's enabled flag only decides whether a tap sends
 * AddGrid, so a disabled state changes nothing visually here beyond what its colours show.
 */
private fun addGridSection(
    lazyListScope: LazyListScope,
    addGridUiModel: AddGridUIModel,
    onEvent: (BetGridAction.AddGrid) -> Unit
) {
    lazyListScope.item {
        ButtonComponent(
            text = addGridUiModel.textLabel.asString(),
            contentColor = addGridUiModel.textColor.asColor(),
            leadingIcon = addGridUiModel.iconResId.asVector(),
            backgroundColor = addGridUiModel.backgroundColor.asColor(),
            elevation = ButtonDefaults.elevation(0.dp),
            onClick = {
                if (addGridUiModel.enabled)
                    onEvent(BetGridAction.AddGrid)
            }
        )
    }
}

/**
 * When there is no option, no item is added. Otherwise the option is wrapped in a single item with
 * 16 dp of space above and below it, so the spacing scrolls with it.
 */
private fun addBetOptionSection(
    lazyListScope: LazyListScope,
    modifier: Modifier,
    onOptionSelected: () -> Unit,
    onHelpClick: () -> Unit,
    selectedOption: BetOptionUiModel?,
) {
    if (selectedOption != null) {
        lazyListScope.item {
            HorizontalSpacer(Modifier.height(16.dp))
            betOption(
                modifier = modifier,
                option = selectedOption,
                onHelpClick = { onHelpClick() },
                onCheckBoxClick = { onOptionSelected() },
            )
            HorizontalSpacer(Modifier.height(16.dp))
        }
    }
}


/**
 * The selector reports a stake as a plain Int. The caller wraps it in BetSelected, which keeps
 * this helper independent of the action type.
 */
private fun addBetSelectionSection(
    lazyListScope: LazyListScope,
    modifier: Modifier,
    model: BetSelectorUIModel,
    onEvent: (Int) -> Unit
) {
    if (model.shouldDisplayBetSelector) {
        lazyListScope.item {
            BetSelectorComponent(
                modifier = modifier.fillMaxWidth(),
                model = model,
                onBetStakeSelect = onEvent
            )
        }
    }
}

/**
 * The section appears only when a draw-time model exists. Help taps are ignored when its help
 * layer type is null, while a draw-time tap forwards whatever value the component reports.
 */
private fun addDrawTimeSection(
    lazyListScope: LazyListScope,
    modifier: Modifier,
    model: BetEvsaTorUiModel?,
    onEvent: (BetGridAction) -> Unit
) {
    if (model != null) {
        lazyListScope.item {
            BetEvsaTorComponent(
                modifier = modifier,
                model = model,
                onHelpClicked = { model.helpLayerType?.let { onEvent(BetGridAction.HelpLayerClick(it)) } },
                onDrawTimeClicked = { onEvent(BetGridAction.DrawTimeClick(it)) }
            )
        }
    }
}

/**
 * This emits a 24 dp spacer, then one text item per announce mention, with none when the list is
 * empty, and finally a single footer item. Each footer link sends its own path from the model, and
 * the footer is compact on phones.
 */
private fun addSelectionSection(
    lazyListScope: LazyListScope,
    modifier: Modifier,
    model: BetPreparationUIModel,
    onEvent: (BetGridAction) -> Unit,
    isPhone: Boolean
) {
    addVerticalSpacerSection(lazyListScope, 24.dp)

    lazyListScope.items(model.announceMentions) { mention ->
        TextComponent(
            modifier = modifier.padding(vertical = 8.dp),
            text = mention,
            brush = GradientSet.gradientSuccess,
            style = AppTheme.typography.mention,
        )
    }

    lazyListScope.item {
        LegalNoticesFooterComponent(
            leftText = model.footer.ruleTitle,
            onRulesClick = { onEvent.invoke(BetGridAction.RulesClick(model.footer.gameRulesPath)) },
            onForbiddenClick = { onEvent.invoke(BetGridAction.ForbiddenClick(model.footer.anjRulesPath)) },
            onInpesClick = { onEvent.invoke(BetGridAction.InpesClick(model.footer.arjelRulesPath)) },
            compact = isPhone
        )
    }
}

/**
 * A tap asks to flip the ball's state rather than set it. For example, tapping ball "7" while it
 * is selected sends BallSelected("7", false). The label is resolved to a string and used as the
 * ball id.
 */
private fun addGridItemsSection(
    lazyListScope: LazyListScope,
    grids: List<Ball2>,
    onEvent: (BetGridAction.BallSelected) -> Unit,
) {
    lazyListScope.item {
        val context = LocalContext.current
        AdaptiveNumberGridComponent(
            numbers = grids,
            onBallClick = { ball -> onEvent(BetGridAction.BallSelected(ball.label.resolveString(context), !ball.selected)) }
        )
    }
}

/**
 * This adds one item per BetItem, and the 16 dp top spacer lives inside the first item, so an
 * empty grid list adds neither. lastIndex is the same for every row; with three grids it is 2.
 */
private fun addBetItemsSection(
    lazyListScope: LazyListScope,
    modifier: Modifier,
    selectedGridIndex: Int?,
    grids: List<BetItem>,
    viewModel: BetPreparationViewModel,
    onEvent: (BetGridAction) -> Unit
) {
    // The holder is fetched once here, and its current value is read each time an item composes,
    // to pick that row's exit animation.
    val recapAction = viewModel.sheetState
    lazyListScope.itemsIndexed(grids) { index, betItem ->
        if (index == 0) {
            HorizontalSpacer(Modifier.height(16.dp))
        }

        RecapGridComponent(
            modifier = modifier,
            uiModel = betItem,
            index = index,
            lastIndex = grids.lastIndex,
            selectedIndex = selectedGridIndex,
            onFinishBallAnimation = { _, _, _ -> },
            onOptionToggle = { onEvent(BetGridAction.ToogleGridOption(it)) },
            onGridFavoriteClick = { onEvent(BetGridAction.GridFavoriteClick(it)) },
            onGridRefreshFlashClick = {},
            onGridDeleteFlashClick = { onEvent(BetGridAction.GridDeleteClick(it)) },
            onCalroRixClick = { onEvent(BetGridAction.CalroRixClick(index)) },
            exitAnimationType = recapAction.value
        )
    }
}

/**
 * Adds one item holding the crescendo letter information, always marked visible, since the caller
 * decides whether to call it.
 */
private fun addInfoMessageSection(
    lazyListScope: LazyListScope,
    modifier: Modifier,
    isPhone: Boolean
) {
    lazyListScope.item {
        BetCrescendoLetterInformation(
            modifier = modifier,
            visible = true
        )
    }
}

/**
 * A null model adds no item. Option and amount taps forward the values the component reports, here
 * an index and prize for amounts, while help always sends the model's help layer type.
 */
private fun addJokerPlusSection(
    lazyListScope: LazyListScope,
    modifier: Modifier,
    model: EditableJokerPlusUIModel?,
    onEvent: (BetGridAction) -> Unit,
    isPhone: Boolean
) {
    if (model == null) return
    lazyListScope.item {
        EditableJokerPlusComponent(
            modifier = modifier,
            uiModel = model,
            onJokerOptionClick = {
                onEvent.invoke(BetGridAction.JokerPlusOptionClick(it))
            },
            onJokerAmountClick = { index, prize ->
                onEvent.invoke(BetGridAction.JokerPlusAmountClick(index, prize))
            },
            onHelpLayerClick = {
                onEvent(BetGridAction.HelpLayerClick(model.helpLayerType))
            },
            reduce = model.reduce
        )
    }
}

/**
 * Unlike most sections, this one is always added, and the mention component gets the whole model
 * at full width.
 */
private fun addMentionSection(
    lazyListScope: LazyListScope,
    modifier: Modifier,
    model: BetMentionUIModel,
) {
    lazyListScope.item {
        MentionBetComponent(
            modifier = modifier.fillMaxWidth(),
            betMentionUIModel = model
        )
    }
}

/**
 * Always adds the subscription block. Its help tap is ignored when the model has no help layer
 * type, and a selection forwards the component's value in SubscriptionClick.
 */
private fun addSubscriptionSection(
    lazyListScope: LazyListScope,
    modifier: Modifier,
    model: BetSubscriptionUIModel,
    onEvent: (BetGridAction) -> Unit
) {
    lazyListScope.item {
        BetSubscriptionComponent(
            modifier = modifier,
            model = model,
            onHelpClicked = {
                model.helpLayerType?.let { onEvent(BetGridAction.HelpLayerClick(it)) }
            },
            onSubscriptionSelected = {
                onEvent(BetGridAction.SubscriptionClick(it))
            }
        )
    }
}

/**
 * The total arrives as localized text and is turned into a string with asString when the item
 * composes, then shown at full width.
 */
private fun addTotalBetSection(
    lazyListScope: LazyListScope,
    modifier: Modifier,
    totalBet: LocalizedText,
) {
    lazyListScope.item {
        TotalBetComponent(
            modifier = modifier.fillMaxWidth(),
            totalBet = totalBet.asString()
        )
    }
}

/**
 * The loading state may be null and is passed through unchanged to the button, which has a fixed
 * 280 by 40 dp size. Any tap sends Play.
 */
private fun addValidationSection(
    lazyListScope: LazyListScope,
    model: LoadingState?,
    onEvent: (BetGridAction) -> Unit,
) {
    lazyListScope.item {
        AnimationButtonComponent(
            uiModel = model,
            size = DpSize(280.dp, 40.dp),
            onClickSide = { onEvent(BetGridAction.Play) }
        )
    }
}

/**
 * Adds a single item of the given height, used for 16 dp after the grid recaps and 24 dp before
 * the mentions.
 */
private fun addVerticalSpacerSection(lazyListScope: LazyListScope, height: Dp) {
    lazyListScope.item {
        HorizontalSpacer(Modifier.height(height))
    }
}
