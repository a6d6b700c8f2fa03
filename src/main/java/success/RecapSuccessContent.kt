/*
 * Draws a bet recap that has loaded, from RecapState.Success. The list content comes from
 * state.uiModel. The grid expansion flag, hasBet() and the bet itself are read from the view
 * model. Clicks reach the view model through onViewEvent. GridsInfoRow and JalvaRelRulesRow are
 * private rows of that list. The rules row keeps its own saved tick and also reports each change
 * to the view model.
 */
package success

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.AlertDialog
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bet.click.BetClickAction
import app.bet.click.FlashAction
import app.bet.click.RecapState
import app.bet.convert.getGameType
import app.jalrito.EditableJokerPlusComponent
import app.jalrito.TotalBetComponent
import app.theme2.GameColors
import app.ui.component.AnimationButtonComponent
import bet.R
import bet.component.AddFlashComponent
import bet.component.LegalNoticesFooterComponent
import bet.component.RecapOption
import bet.component.SelectionDetailsComponent
import bet.display.getHelpLayerType
import bet.expandablegrid.GridDetailComponent
import bet.recap.BetRecapViewModel
import bet.recap.ext.formatCodeAnnotatedString
import bet.recap.ext.formatExceptionnalCodeAnnotatedString
import recap.ui.component.RecapCodesComponent
import recap.ui.component.StackingSection
import snackbar.SnackbarErrorComponent

/**
 * The loaded bet recap: the game logo and grids, then the optional add-flash, codes, Joker+ and
 * option blocks, the selection details, the total and the validation, and the legal footer. Every
 * action goes to the view model as a [BetClickAction]; the delete dialog and the flash error come
 * from the state and are drawn over the list.
 */
@Composable
fun RecapSuccessContent(
    viewModel: BetRecapViewModel,
    state: RecapState.Success,
) {
    // Each optional block of uiModel adds a list item only when it is non-null. The view model's
    // expansion flag, by contrast, is read while composing.
    val uiModel = state.uiModel
    // This method reference is the single path every click lambda below uses to reach the view
    // model.
    val onEvent = viewModel::onViewEvent
    // Screens narrower than 600 dp use the compact layout.
    val isCompact = LocalConfiguration.current.screenWidthDp < 600
    // The padding goes into sectionModifier, which the sections share so they line up: 16 dp on
    // each side below 600 dp wide, and 80 dp at 600 dp or wider.
    val horizontalPadding = if (isCompact) 16.dp else 80.dp
    // The logo, the validation button and the footer use only vertical padding instead, so they
    // stay centred in the column without the side margin.
    val sectionModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = horizontalPadding, vertical = 8.dp)

    // The Box lets the snackbar align to the bottom centre on top of the list. The AlertDialog is
    // drawn in its own window.
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                Image(
                    painter = painterResource(uiModel.logo.drawableRes()),
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = 16.dp),
                )
            }
            item {
                // The toggle sends CollapseGrids whether the grids are open or closed. The label
                // comes from isExpanded, so the view model's flag decides both the text and which
                // grid layout is drawn.
                GridsInfoRow(
                    modifier = sectionModifier,
                    description = uiModel.gridsInfo.descriptionNbGrid.asString(),
                    showToggle = uiModel.gridsInfo.showToggle,
                    isExpanded = viewModel.isGridsExpanded,
                    onToggle = { onEvent(BetClickAction.CollapseGrids) },
                )
            }
            // Several grids are stacked until the user expands them.
            if (uiModel.grids.size > 1 && !viewModel.isGridsExpanded) {
                // With two or more grids and the flag off, one stacked item replaces all the grid
                // rows. No favourite, refresh or ball callback can be reached until the grids are
                // expanded.
                item {
                    StackingSection(modifier = sectionModifier, uiModels = uiModel.grids)
                }
            } else {
                // A single grid, or an expanded set, takes this branch. Each row carries its
                // position into its actions, so with three grids, refreshing the third sends
                // GridRefreshFlashClick(2). An empty grid list adds no row here.
                itemsIndexed(uiModel.grids) { index, betItem ->
                    GridDetailComponent(
                        grid = betItem.grid,
                        modifier = sectionModifier,
                        onFavoriteClick = { onEvent(BetClickAction.GridFavoriteClick(index)) },
                        onRefreshClick = { onEvent(BetClickAction.GridRefreshFlashClick(index)) },
                        onBallsClick = { classicIndex, specialIndex ->
                            onEvent(BetClickAction.FinishBallAnimation(index, classicIndex, specialIndex))
                        },
                    )
                }
            }
            // The add-flash block appears only when uiModel.addFlash is set, and its click sends
            // no grid index.
            uiModel.addFlash?.let { addFlash ->
                item {
                    AddFlashComponent(
                        modifier = sectionModifier,
                        uiModel = addFlash,
                        onClick = { onEvent(BetClickAction.AddFlashClick) },
                    )
                }
            }
            uiModel.codesInfo?.let { codesInfo ->
                item {
                    // The item is added whenever codesInfo is set, but if the formatted text is
                    // null the item draws nothing.
                    codesInfo.formatCodeAnnotatedString()?.let { message ->
                        RecapCodesComponent(
                            modifier = sectionModifier,
                            message = message,
                            iconRes = codesInfo.logo,
                            onHelpLayerClick = { onEvent(BetClickAction.HelpLayerClick(codesInfo.helpLayerType)) },
                        )
                    }
                }
            }
            uiModel.codesRaffleInfo?.let { codesRaffleInfo ->
                item {
                    // The raffle codes follow the same rule with their own formatter, logo and
                    // help layer type.
                    codesRaffleInfo.formatExceptionnalCodeAnnotatedString()?.let { message ->
                        RecapCodesComponent(
                            modifier = sectionModifier,
                            message = message,
                            iconRes = codesRaffleInfo.logo,
                            onHelpLayerClick = { onEvent(BetClickAction.HelpLayerClick(codesRaffleInfo.helpLayerType)) },
                        )
                    }
                }
            }
            uiModel.jokerPlus?.let { jokerPlus ->
                item {
                    // A help click whose layer type is null is dropped here. Amount clicks carry
                    // both the game index and the chosen amount's index, while option clicks carry
                    // only the game index.
                    EditableJokerPlusComponent(
                        modifier = sectionModifier,
                        uiModel = jokerPlus,
                        onHelpLayerClick = { type -> type?.let { onEvent(BetClickAction.HelpLayerClick(it)) } },
                        onJokerAmountClick = { indexGame, indexAmount ->
                            onEvent(BetClickAction.JokerPlusAmountClick(indexGame, indexAmount))
                        },
                        onJokerOptionClick = { indexGame -> onEvent(BetClickAction.JokerPlusOptionClick(indexGame)) },
                        reduce = jokerPlus.reduce,
                    )
                }
            }
            uiModel.gridOptions?.let { gridOptions ->
                item {
                    // The grid option help has no type of its own in the uiModel, so the type is
                    // worked out from the current bet when the user clicks.
                    RecapOption(
                        modifier = sectionModifier,
                        uiModel = gridOptions,
                        onHelpClick = {
                            // The option's help layer follows the game; a game without option has none.
                            if (viewModel.hasBet()) {
                                // The bet is read only after hasBet() is true. If getHelpLayerType
                                // returns null for the bet's game type, the click sends nothing.
                                getHelpLayerType(viewModel.bet.getGameType())?.let {
                                    onEvent(BetClickAction.HelpLayerClick(it))
                                }
                            }
                        },
                        onGridOptionClick = { index -> onEvent(BetClickAction.ToogleGridOption(index)) },
                    )
                }
            }
            item {
                // Here isTablet is always the opposite of isCompact, so a 600 dp-wide screen gets
                // the tablet layout.
                SelectionDetailsComponent(
                    modifier = sectionModifier,
                    uiModel = uiModel.selectionDetails,
                    isCompact = isCompact,
                    isTablet = !isCompact,
                )
            }
            // The rules row is added only for the unlimited subscription. Each tick or untick is
            // sent as CheckBoxRulesClick with the new value.
            if (uiModel.isJalvaRel) {
                item {
                    JalvaRelRulesRow(
                        modifier = sectionModifier,
                        onCheckedChange = { checked -> onEvent(BetClickAction.CheckBoxRulesClick(checked)) },
                        onRulesClick = { onEvent(BetClickAction.JalvaRelRulesClick) },
                    )
                }
            }
            item {
                // The total is a resolved string from the uiModel. Nothing is computed here.
                TotalBetComponent(modifier = sectionModifier, totalBet = uiModel.totalBet.asString())
            }
            item {
                // The click sends only ValidationClick. Whether validation goes ahead is left to
                // the view model and to the button's own uiModel.
                AnimationButtonComponent(
                    modifier = Modifier.padding(vertical = 16.dp),
                    uiModel = uiModel.validationButton,
                    onClickSide = { onEvent(BetClickAction.ValidationClick) },
                )
            }
            item {
                // The legal notice is drawn as grey 12 sp text, with the same side padding as the
                // other sections.
                Text(
                    text = uiModel.legalNotice.asString(),
                    modifier = sectionModifier,
                    color = GameColors.toneN2,
                    fontSize = 12.sp,
                )
            }
            item {
                // Each footer link sends its own path from uiModel.footer, unchanged: the game
                // rules path, the anj path and the arjel path.
                LegalNoticesFooterComponent(
                    modifier = Modifier.padding(vertical = 16.dp),
                    leftText = uiModel.footer.ruleTitle,
                    onRulesClick = { onEvent(BetClickAction.RulesClick(uiModel.footer.gameRulesPath)) },
                    onForbiddenClick = { onEvent(BetClickAction.ForbiddenClick(uiModel.footer.anjRulesPath)) },
                    onInpesClick = { onEvent(BetClickAction.InpesClick(uiModel.footer.arjelRulesPath)) },
                    compact = isCompact,
                )
            }
        }

        // A failed flash shows its error with a retry: the add-flash again, or the refresh of the
        // grid it targeted. Dismissing it clears the error from the state.
        state.flashError?.let { flashError ->
            SnackbarErrorComponent(
                modifier = Modifier.align(Alignment.BottomCenter),
                errorModel = flashError.uiModel,
                onClicked = {
                    when (flashError) {
                        is FlashAction.AddFlash -> onEvent(BetClickAction.AddFlashClick)
                        is FlashAction.ReFlash -> onEvent(BetClickAction.GridRefreshFlashClick(flashError.gridIndex))
                    }
                },
                onDismissed = { viewModel.resetState() },
            )
        }

        // The only dialog of the recap asks to confirm the deletion of a grid.
        state.dialog?.let { dialog ->
            AlertDialog(
                onDismissRequest = { onEvent(BetClickAction.DialogDeleteGridDismissRequest) },
                title = { Text(dialog.title.asString()) },
                text = { Text(dialog.message.asString()) },
                confirmButton = {
                    TextButton(onClick = { onEvent(BetClickAction.DialogDeleteGridConfirmation) }) {
                        // The dialog's title, message and both labels all come from state.dialog
                        // and are resolved with asString() at draw time.
                        Text(dialog.confirmLabel.asString())
                    }
                },
                dismissButton = {
                    TextButton(onClick = { onEvent(BetClickAction.DialogDeleteGridDismissRequest) }) {
                        // Cancel sends the same action as onDismissRequest, which AlertDialog
                        // calls on a back press or an outside tap, so every way out reaches the
                        // view model in one form.
                        Text(dialog.dismissLabel.asString())
                    }
                },
            )
        }
    }
}

/**
 * The grid count, and the expand/collapse link when there are several grids.
 */
@Composable
private fun GridsInfoRow(
    modifier: Modifier,
    description: String,
    showToggle: Boolean,
    isExpanded: Boolean,
    onToggle: () -> Unit,
) {
    // SpaceBetween keeps the grid count at the start of the row and the link at its end.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = description, fontSize = 14.sp)
        // The link shows the collapse label while the grids are expanded and the expand label
        // while they are collapsed. It changes nothing itself; it only calls onToggle.
        if (showToggle) {
            Text(
                text = stringResource(if (isExpanded) R.string.recap_grids_collapse else R.string.recap_grids_expand),
                modifier = Modifier.clickable(onClick = onToggle),
                color = GameColors.toneN2,
                fontSize = 14.sp,
            )
        }
    }
}

/**
 * The unlimited subscription's rules: the box must be ticked before validating, and the link opens
 * the rules.
 */
@Composable
private fun JalvaRelRulesRow(
    modifier: Modifier,
    onCheckedChange: (Boolean) -> Unit,
    onRulesClick: () -> Unit,
) {
    // rememberSaveable keeps the tick across recomposition and configuration changes. It starts
    // unticked on a fresh screen and is never read back from the view model.
    var isChecked by rememberSaveable { mutableStateOf(false) }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The local tick is set before the view model is told, so the box redraws with the new
        // value whatever the view model does with the event.
        Checkbox(
            checked = isChecked,
            onCheckedChange = { checked ->
                isChecked = checked
                onCheckedChange(checked)
            },
        )
        Column {
            Text(text = stringResource(R.string.abo_plus_rules_text), fontSize = 14.sp)
            // Only this second line opens the rules. The explanatory text above it does not
            // respond to clicks.
            Text(
                text = stringResource(R.string.abo_plus_rules_link),
                modifier = Modifier.clickable(onClick = onRulesClick),
                color = GameColors.toneN2,
                fontSize = 14.sp,
            )
        }
    }
}
