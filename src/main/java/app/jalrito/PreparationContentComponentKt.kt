/*
 * Builds the bet preparation screen from a SolriTraModel and reports user actions through six
 * callbacks, keeping no state of its own, so the caller owns every update and the recomposition
 * that follows. Content runs top to bottom: flash button, grid label row with a clear button,
 * optional unit-bet selector and instruction, the editable ball grid, an optional selector, a
 * divider, then the total bet and the validate button. The window width class from
 * rememberWindowSize drives two choices at once: how wide the content is and which grid composable
 * draws the balls. ValidationButtonComponent draws the final button, whose color and enabled state
 * both follow one flag.
 */
package app.jalrito

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bet.R
import bet.component.GridComponent
import bet.component.GridTabletComponent
import bet.ui.model.EditableBallUIModel
import app.bet.ui2.SolriTraModel
import app.ui.text.TextComponent
import app.drawresult.BetMenuButtonComponent
import app.ui.component.TrashButtonComponent
import app.ui.component.ButtonComponent
import gametheme.LocalGameTheme
import theme.AdaptiveColor
import app.theme2.GameColors as Colors
import app.theme2.GameTheme
import app.banner.WindowSizeClass as WindowSizeType
import app.banner.rememberWindowSize

/**
 * Each optional model field that is null removes its whole block, spacer included, so no empty gap
 * is left on screen.
 */
@Composable
fun PreparationContentComponent(
    uiModel: SolriTraModel,
    onUnitBetSelect: (String) -> Unit,
    onJalriToSelect: (String) -> Unit,
    onBallSelect: (EditableBallUIModel) -> Unit,
    onValidationClick: () -> Unit,
    onFlashClick: () -> Unit,
    onClearGrid: () -> Unit
) {
    val theme = LocalGameTheme.current
    val windowSize = rememberWindowSize()
    Box(contentAlignment = Alignment.TopCenter) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The surface background is an AdaptiveColor built from a surface and surfaceDark pair
            // and resolved while composing, so it covers only this upper block and not the total
            // and button below.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AdaptiveColor(Colors.surface, Colors.surfaceDark).resolve())
                    .padding(top = 16.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Full width on compact screens, narrower on larger ones
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(if (windowSize.width == WindowSizeType.Compact) 1f else 0.7f)
                ) {

                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        BetMenuButtonComponent(uiModel.flashButtonUIModel, onFlashClick)

                        Spacer(modifier = Modifier.height(24.dp))
                        // SpaceBetween pushes the label group to the start and the trash button to
                        // the end of the full-width row.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // IntrinsicSize.Min fixes the row height to its tallest text, which
                            // gives the divider's fillMaxHeight a bounded height to fill instead
                            // of stretching to the parent's constraints.
                            Row(
                                modifier = Modifier.height(IntrinsicSize.Min)
                            ) {
                                TextComponent(
                                    text = uiModel.gridInfos.label,
                                    color = theme.colors.textColor,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // With a null value only the label shows; the divider and second
                                // text appear together or not at all.
                                uiModel.gridInfos.value?.let {
                                    Divider(
                                        modifier = Modifier
                                            .padding(horizontal = 8.dp)
                                            .fillMaxHeight()
                                            .width(2.dp),
                                        color = AdaptiveColor(Colors.dividerLight, Colors.dividerDark).resolve()
                                    )
                                    TextComponent(
                                        text = it,
                                        color = theme.colors.textColor,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            }
                            // Clearing is passed straight to the caller; this screen does not
                            // reset the grid itself.
                            TrashButtonComponent(
                                onClick = onClearGrid,
                                color = theme.colors.primary.resolve()
                            )
                        }

                        // The 24dp spacer sits inside the let, so it vanishes along with the
                        // selector when the model is null.
                        uiModel.unitBetSelectorUIModel?.let {
                            UnitBetSelector(model = it, onUnitBetSelect = onUnitBetSelect)
                            Spacer(modifier = Modifier.height(24.dp))
                        }

                        // The instruction brings its own 24dp bottom padding, and a fixed 24dp
                        // spacer follows whether it is shown or not.
                        uiModel.gridInstruction?.let {
                            TextComponent(
                                modifier = Modifier
                                    .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)
                                    .fillMaxWidth(),
                                text = it,
                                color = Colors.secondaryText,
                                fontSize = 12.sp
                            )
                        }

                        Spacer(modifier = Modifier.height(24.dp))

                        val editableGrid = uiModel.editableGridUIModel
                        // Larger screens get the tablet grid layout
                        when (windowSize.width) {
                            WindowSizeType.Expanded, WindowSizeType.Medium ->
                                GridTabletComponent(editableGrid) { onBallSelect(it) }
                            WindowSizeType.Compact ->
                                GridComponent(editableGrid) { onBallSelect(it) }
                            else -> {}
                        }

                        Spacer(modifier = Modifier.height(32.dp))
                    }

                    // This column sits outside the centered one above, so the selector takes
                    // default start alignment.
                    Column {
                        uiModel.jalriToUIModel?.let {
                            JalriToSelectorComponent(model = it, onJalriToSelect = onJalriToSelect)
                            Spacer(modifier = Modifier.height(16.dp))
                        }
                    }
                }
            }

            // The divider uses the same width rule as the content column, 1f on Compact and 0.7f
            // otherwise, so both line up on every screen size.
            Divider(
                color = colorResource(R.color.separator),
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth(if (windowSize.width == WindowSizeType.Compact) 1f else 0.7f)
            )

            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(16.dp))

                // wrapContentWidth with center alignment keeps the total only as wide as its
                // content and centered under the divider.
                TotalBetComponent(
                    Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterHorizontally),
                    uiModel.totalBet
                )

                Spacer(modifier = Modifier.height(16.dp))

                // Only the click callback and the enabled flag are passed; the button's own
                // modifier default is left as is.
                ValidationButtonComponent(
                    onValidationClick = onValidationClick,
                    enabled = uiModel.validateEnabled
                )
            }
        }
    }
}

/**
 * Enabled defaults to false, so a caller that omits the flag gets a disabled button drawn in the
 * disabled background color.
 */
@Composable
fun ValidationButtonComponent(
    modifier: Modifier = Modifier,
    onValidationClick: () -> Unit,
    enabled: Boolean = false
) {
    val theme = LocalGameTheme.current
    Row(
        horizontalArrangement = Arrangement.Center
    ) {
        val text = stringResource(R.string.validate)
        // The background follows the same flag as enabled, so a disabled button never shows the
        // theme's primary color.
        val backgroundColor = if (enabled) theme.colors.primary.resolve() else Colors.disabledButtonBackground
        ButtonComponent(
            text = text,
            contentColor = Colors.buttonText,
            backgroundColor = backgroundColor,
            enabled = enabled,
            onClick = onValidationClick,
        )
    }
}
