/*
 * Renders the details of one Euml draw result as a full-width column of stacked sections, all read
 * from one DrawResultDetailsEumlUIModel: title, drawn balls, divider, My Million codes, optional
 * exceptional raffle codes, winning-board shares, phone action and mentions. The window width
 * class picks a single horizontal padding, which is applied to the rows through one shared
 * modifier. Sections appear top to bottom in call order, separated by fixed-height spacers.
 */
package app.result.details

import ui.ball.BallsFlowRowComponent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.ui.text.stringTextComponent
import app.ui.component.dividerMaxWidthComponent
import app.banner.WindowSize
import app.banner.WindowSizeClass
import app.drawresult.model.DrawResultDetailsEumlUIModel
import app.theme2.AppTheme
import app.theme2.GameTheme
import bet.component.GridCodeComponent

/**
 * Generic implementation for an Euml draw board details.
 *
 * @param modifier the [Modifier] for this component.
 * @param uiModel [DrawResultDetailsEumlUIModel] containing all the information displayed on this view.
 *
 */
@Composable
public fun DrawResultDetailsEumlComponent(
    modifier: Modifier = Modifier,
    uiModel: DrawResultDetailsEumlUIModel,
    gameTheme: GameTheme,
    onOpenPhoneDialer: () -> Unit,
    windowSize: WindowSize,
) {
    // Compact gives 16dp per side and Medium or Expanded gives 80dp. Because the when has no else
    // branch, any new WindowSizeClass value has to be added here.
    val windowHorizontalPadding = when (windowSize.width) {
        WindowSizeClass.Compact -> 16.dp
        WindowSizeClass.Medium,
        WindowSizeClass.Expanded,
        -> 80.dp
    }
    Column(modifier = modifier.fillMaxWidth()) {
        // Starting from Modifier rather than the caller's modifier keeps the caller's settings on
        // the Column only, so every row gets the same padding and nothing else.
        val commonItemModifier = Modifier.padding(
            horizontal = windowHorizontalPadding,
        )
        stringTextComponent(
            modifier = commonItemModifier,
            text = uiModel.labels.title,
            color = AppTheme.textColors.primary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))
        BallsFlowRowComponent(
            modifier = commonItemModifier,
            uiModel = uiModel.balls,
        )
        Spacer(modifier = Modifier.height(8.dp))
        dividerMaxWidthComponent(
            modifier = commonItemModifier,
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The myMillionCodes grid is always drawn. The exceptional raffle grid below it appears
        // only when its codes are non-null, and each grid is preceded by its own 24dp spacer.
        GridCodeComponent(modifier = commonItemModifier, code = uiModel.myMillionCodes, showDivider = true)
        if (uiModel.exceptionalRaffleCodes != null) {
            Spacer(modifier = Modifier.height(24.dp))
            GridCodeComponent(modifier = commonItemModifier, code = uiModel.exceptionalRaffleCodes, showDivider = true)
        }
        Spacer(modifier = Modifier.height(32.dp))
        // An empty selector list is passed, and showShares becomes true only if winningBoards is
        // non-empty. The padded modifier is given to the Euml winning-board content inside the
        // slot, not to this wrapper.
        DrawResultDetailsSharesComponent(
            theme = gameTheme,
            uiModel = emptyList(),
            showShares = uiModel.winningBoards.isNotEmpty(),
            windowSize = windowSize,
            shares = {
                DrawResultDetailsWinningBoardEumlComponent(
                    modifier = commonItemModifier,
                    uiModel = uiModel.winningBoards,
                    windowSize = windowSize,
                )
            },
        )
        Spacer(Modifier.height(16.dp))
        ResultDetailsPhoneAction(
            modifier = commonItemModifier,
            cristalNumberDescription = uiModel.cristalNumberDescription,
            windowSize = windowSize,
            onOpenPhoneDialer = onOpenPhoneDialer,
        )
        Spacer(Modifier.height(24.dp))
        DrawMentionsDetailsComponent(
            modifier = commonItemModifier,
            title = uiModel.mentions,
        )
        // This is the column's last child, so it leaves 88dp of blank room below the mentions.
        Spacer(Modifier.height(88.dp))
    }
}
