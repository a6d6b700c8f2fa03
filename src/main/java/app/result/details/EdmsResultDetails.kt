/*
 * Renders the details of one Edms draw result as a full-width column of stacked sections, all read
 * from one DrawResultDetailsEdmsUIModel: label, drawn balls, divider, optional exceptional raffle
 * codes, winning-board shares, phone action and mentions. The window width class picks one
 * horizontal padding, which reaches the rows through a shared modifier. Sections appear top to
 * bottom in call order, separated by fixed-height spacers.
 */
package app.result.details

import ui.ball.BallsFlowRowComponent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.ui.spacer.VerticalSpacer
import app.ui.text.stringTextComponent
import app.ui.component.dividerMaxWidthComponent
import app.banner.WindowSize
import app.banner.WindowSizeClass
import app.drawresult.model.DrawResultDetailsEdmsUIModel
import app.theme2.AppTheme
import app.theme2.GameTheme
import bet.component.GridCodeComponent

/**
 * Generic implementation for an Edms draw board details.
 *
 * @param uiModel A model containing all needed information to represent an Edms draw board details.
 */
@Composable
public fun DrawResultDetailsEdmsComponent(
    modifier: Modifier = Modifier,
    uiModel: DrawResultDetailsEdmsUIModel,
    gameTheme: GameTheme,
    onOpenPhoneDialer: () -> Unit,
    windowSize: WindowSize,
) {
    // Compact widths get 16dp of side padding, and Medium and Expanded both get 80dp. There is no
    // else branch, so a new WindowSizeClass value must be handled here before this compiles.
    val windowHorizontalPadding = when (windowSize.width) {
        WindowSizeClass.Compact -> 16.dp
        WindowSizeClass.Medium,
        WindowSizeClass.Expanded,
        -> 80.dp
    }
    Column(modifier = modifier.fillMaxWidth()) {
        // This is built from a fresh Modifier, not from the caller's modifier. The caller's
        // modifier therefore styles only the Column, while each row gets just the horizontal
        // padding.
        val commonItemModifier = Modifier.padding(
            horizontal = windowHorizontalPadding,
        )
        stringTextComponent(
            modifier = commonItemModifier,
            text = uiModel.labels.asString(),
            color = AppTheme.textColors.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        VerticalSpacer(8.dp)
        BallsFlowRowComponent(
            modifier = commonItemModifier,
            uiModel = uiModel.balls,
        )
        VerticalSpacer(8.dp)
        dividerMaxWidthComponent(
            modifier = commonItemModifier,
        )
        // When there are no exceptional raffle codes, both the 24dp gap and the code grid are
        // skipped, so the 32dp gap below follows the divider directly.
        if (uiModel.exceptionalRaffleCodes != null) {
            VerticalSpacer(24.dp)
            GridCodeComponent(modifier = commonItemModifier, code = uiModel.exceptionalRaffleCodes, showDivider = true)
        }
        VerticalSpacer(32.dp)
        // No share selectors are passed. Shares are shown only when winningBoards has entries, and
        // the padded modifier goes to the inner winning-board content rather than to this wrapper.
        DrawResultDetailsSharesComponent(
            theme = gameTheme,
            uiModel = emptyList(),
            showShares = uiModel.winningBoards.isNotEmpty(),
            windowSize = windowSize,
            shares = {
                DrawResultDetailsWinningBoardEdmsComponent(
                    modifier = commonItemModifier,
                    uiModel = uiModel.winningBoards,
                    windowSize = windowSize,
                )
            },
        )
        VerticalSpacer(16.dp)
        ResultDetailsPhoneAction(
            modifier = commonItemModifier,
            cristalNumberDescription = uiModel.cristalNumberDescription,
            windowSize = windowSize,
            onOpenPhoneDialer = onOpenPhoneDialer,
        )
        VerticalSpacer(24.dp)
        DrawMentionsDetailsComponent(
            modifier = commonItemModifier,
            title = uiModel.mentions,
        )
        VerticalSpacer(88.dp)
    }
}
