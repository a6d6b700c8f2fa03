/*
 * Builds the recap screen for a pack of games from a success state, stacking title, subtitle, one
 * Game section per game, selection details, total bet, a validation button and legal text in one
 * vertical column. Each Game reports events with only a grid index, and this composable prefixes
 * the game's own index before passing them upward, so the caller gets both coordinates. Horizontal
 * padding switches with isCompact. When the state holds an error dialog, an AlertDialog is
 * composed after the column and wired to the confirmation and dismiss callbacks.
 */
package recap.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.jalrito.TotalBetComponent
import app.recap.RecapPackState
import app.ui.component.AnimationButtonComponent
import app.ui.component.dividerMaxWidthComponent
import app.ui.component.dividerMinWidthComponent
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import app.ui.text.TextComponent
import gametheme.ProvideGameTheme
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.GradientBrush
import bet.component.SelectionDetailsComponent
import fr.taltanix.domain.bet.data.model.BetHelpLayerType

/**
 * The two-Int callbacks receive (gameIndex, gridIndex). onFinishBallAnimation receives (gameIndex,
 * gridIndex, ballIndex, ballValue), where the last two may be null. onVerticalScrollContent
 * receives a root-relative y coordinate in pixels.
 */
@Composable
fun RecapPackContentComponent(
    modifier: Modifier = Modifier,
    uiState: RecapPackState.SuccessState,
    onFinishBallAnimation: (Int, Int, Int?, Int?) -> Unit,
    onGridFavoriteClick: (Int, Int) -> Unit,
    onGridRefreshFlashClick: (Int, Int) -> Unit,
    onHelperClick: (type: BetHelpLayerType) -> Unit,
    onEditionGridClick: (Int, Int) -> Unit,
    onValidationClick: () -> Unit,
    onDialogConfirmation: () -> Unit,
    onDialogDismissRequest: () -> Unit,
    onVerticalScrollContent: (yPosition: Float) -> Unit,
    isCompact: Boolean,
) {

    val uiModel = uiState.uiModel
    // Only children given this padding use it; the total bet and the validation button are centred
    // instead, so they ignore the compact or wide setting.
    val paddingHorizontal = if (isCompact) {
        16.dp
    } else {
        80.dp
    }

    Column(
        modifier = modifier.fillMaxSize().background(GameColors.toneH),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(24.dp))
        TextComponent(
            modifier = Modifier.padding(horizontal = paddingHorizontal),
            text = uiModel.title,
            brush = GradientBrush(AppTheme.textColors.primary),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
        )

        // Reports the vertical position of this spacer in the root layout
        Spacer(Modifier.height(8.dp).onGloballyPositioned { onVerticalScrollContent(it.positionInRoot().y) })

        TextComponent(
            modifier = Modifier.fillMaxWidth().padding(horizontal = paddingHorizontal),
            text = uiModel.subTitle,
            brush = GradientBrush(AppTheme.textColors.secondary),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(8.dp))

        dividerMinWidthComponent(
            modifier = Modifier.padding(horizontal = paddingHorizontal),
        )

        Spacer(Modifier.height(24.dp))

        // The index from forEachIndexed qualifies every grid callback. For example, tapping
        // favorite on grid 2 of the third game calls onGridFavoriteClick(2, 2).
        uiModel.games.forEachIndexed { gameIndex, game ->
            ProvideGameTheme(gameTheme = game.theme) {
                Game(
                    modifier = Modifier.padding(horizontal = paddingHorizontal),
                    uiModel = game,
                    onFinishBallAnimation = { gridIndex, ballIndex, ballValue ->
                        onFinishBallAnimation(gameIndex, gridIndex, ballIndex, ballValue)
                    },
                    onGridFavoriteClick = { gridIndex -> onGridFavoriteClick(gameIndex, gridIndex) },
                    onGridRefreshFlashClick = { gridIndex -> onGridRefreshFlashClick(gameIndex, gridIndex) },
                    onEditionGridClick = { gridIndex -> onEditionGridClick(gameIndex, gridIndex) },
                    onHelperClick = onHelperClick,
                )
            }
            // Gaps go only between games. With three games, indexes 0 and 1 get a 24dp spacer and
            // index 2 does not, so the 32dp spacer below is the only gap before the divider. With
            // no games the loop emits nothing.
            if (gameIndex != uiModel.games.count() - 1) {
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
        Spacer(Modifier.height(32.dp))

        dividerMaxWidthComponent(modifier = Modifier.padding(horizontal = paddingHorizontal))

        Spacer(Modifier.height(32.dp))

        SelectionDetailsComponent(
            modifier = Modifier.padding(horizontal = paddingHorizontal),
            uiModel = uiModel.selectionDetails,
            isCompact = isCompact,
            false,
        )

        Spacer(Modifier.height(32.dp))

        dividerMaxWidthComponent(modifier = Modifier.padding(horizontal = paddingHorizontal))
        Spacer(Modifier.height(32.dp))

        // The total bet is resolved to a string during composition, and wrapContentWidth with
        // centre alignment keeps it in the middle regardless of padding.
        TotalBetComponent(
            modifier = Modifier.wrapContentWidth().align(Alignment.CenterHorizontally),
            totalBet = uiModel.totalBet.asString(),
        )

        Spacer(Modifier.height(16.dp))

        // The button has a fixed 280 by 40 dp size. Its only click callback is onValidationClick,
        // so validation is triggered from the caller and not handled here.
        AnimationButtonComponent(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            uiModel = uiModel.validationButton,
            size = DpSize(280.dp, 40.dp),
            onClickSide = onValidationClick,
        )

        Spacer(Modifier.height(32.dp))

        TextComponent(
            modifier = Modifier.padding(horizontal = paddingHorizontal),
            text = uiModel.legalNotice,
            brush = GradientBrush(
                colorA = GameColors.toneBigE,
                colorB = GameColors.toneBigF,
            ),
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )

        Spacer(Modifier.height(8.dp))

        // Each mention becomes its own centred 10sp text with the legal notice's gradient but
        // normal weight. An empty list leaves only the 8dp spacer above.
        uiModel.announcesMentions.forEach { note ->
            TextComponent(
                modifier = Modifier.padding(horizontal = paddingHorizontal),
                text = note,
                brush = GradientBrush(
                    colorA = GameColors.toneBigE,
                    colorB = GameColors.toneBigF,
                ),
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
        }
    }
    // The dialog is composed outside the Column, so it takes no space in the scrolling content. It
    // stays shown as long as uiState.errorDialog is non-null. Both an outside dismissal and the
    // dismiss button call onDialogDismissRequest, so the caller handles them the same way.
    uiState.errorDialog?.let { errorDialog ->
        val dialog = errorDialog.dialog
        AlertDialog(
            onDismissRequest = onDialogDismissRequest,
            title = { Text(dialog.title.asString()) },
            text = { Text(dialog.message.asString()) },
            confirmButton = { TextButton(onClick = onDialogConfirmation) { Text(dialog.confirmLabel.asString()) } },
            dismissButton = { TextButton(onClick = onDialogDismissRequest) { Text(dialog.dismissLabel.asString()) } },
        )
    }
}
