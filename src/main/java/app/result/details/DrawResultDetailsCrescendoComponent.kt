/*
 * Lays out the Crescendo draw result details as a full-width column: one row of drawn balls with a
 * divider under it, a shares section with no selectors or board content, a phone action and a
 * mentions caption. The side padding follows the window width class, and the balls row, divider,
 * phone action and mentions share the padded modifier. There is no title, second board, footer or
 * item click callback.
 */
package app.result.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.WindowSize
import app.banner.WindowSizeClass
import app.drawresult.model.DrawResultDetailsCrescendoUIModel
import app.theme2.GameTheme
import app.ui.component.dividerMaxWidthComponent
import app.ui.spacer.VerticalSpacer as verticalSpacer
import ui.ball.BallsFlowRowComponent as drawBallsRow

@Composable
fun DrawResultDetailsCrescendoComponent(
    modifier: Modifier = Modifier,
    uiModel: DrawResultDetailsCrescendoUIModel,
    gameTheme: GameTheme,
    onOpenPhoneDialer: () -> Unit,
    windowSize: WindowSize
) {
    // This uses the same width rule as the Amigo details: 16dp on Compact and 80dp otherwise.
    val horizontalPadding = when (windowSize.width) {
        WindowSizeClass.Compact -> 16.dp
        WindowSizeClass.Medium, WindowSizeClass.Expanded -> 80.dp
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        val contentModifier = Modifier.padding(horizontal = horizontalPadding)
        verticalSpacer(8.dp)
        // drawBallsRow is BallsFlowRowComponent under an import alias. It is called positionally,
        // with the modifier first and the ball list second.
        drawBallsRow(
            contentModifier,
            uiModel.balls
        )

        verticalSpacer(8.dp)
        dividerMaxWidthComponent(modifier = contentModifier)
        // The shares section below receives an empty selector list and no click handler, while
        // showShares still reflects uiModel.winningBoards.
        verticalSpacer(32.dp)

        // Crescendo shows no winning board content
        DrawResultDetailsSharesComponent(
            theme = gameTheme,
            uiModel = emptyList(),
            showShares = uiModel.winningBoards.isNotEmpty(),
            windowSize = windowSize,
            shares = {}
        )

        verticalSpacer(16.dp)
        ResultDetailsPhoneAction(
            cristalNumberDescription = uiModel.cristalNumberDescription,
            onOpenPhoneDialer = onOpenPhoneDialer,
            windowSize = windowSize,
            modifier = contentModifier
        )
        verticalSpacer(24.dp)
        DrawMentionsDetailsComponent(
            title = uiModel.mentions,
            modifier = contentModifier
        )
        verticalSpacer(24.dp)
    }
}
