/*
 * Lays out the Amigo draw result details as one full-width column: a titled board of classic
 * numbers, an optional titled board of special numbers, an optional footer label, the shares
 * section, a phone action and a mentions caption. The boards, dividers, footer, winning boards,
 * phone action and mentions all share one horizontally padded modifier, and its padding depends on
 * the window width class, so their edges line up. Fixed spacers set the vertical gaps between
 * sections. The item click callback reaches only the shares section, and the dialer callback
 * reaches only the phone action.
 */
package app.result.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.WindowSize
import app.banner.WindowSizeClass
import app.drawresult.model.DrawResultDetailsAmigoUIModel
import app.theme2.AppTheme
import app.theme2.GameTheme
import app.ui.component.dividerMaxWidthComponent
import app.ui.text.stringTextComponent
import ui.ball.TitledBallsFlowRowComponent
import androidx.compose.ui.text.font.FontWeight

@Composable
fun DrawResultDetailsAmigoComponent(
    modifier: Modifier = Modifier,
    uiModel: DrawResultDetailsAmigoUIModel,
    gameTheme: GameTheme,
    onOpenPhoneDialer: () -> Unit,
    onItemClick: ((Int) -> Unit)? = null,
    windowSize: WindowSize
) {
    // Compact widths get 16dp of side padding, and Medium and Expanded both get 80dp. This when is
    // used as an expression with no else branch, so adding a WindowSizeClass value would stop it
    // compiling until the value is handled here.
    val horizontalPadding = when (windowSize.width) {
        WindowSizeClass.Compact -> 16.dp
        WindowSizeClass.Medium, WindowSizeClass.Expanded -> 80.dp
    }

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // This is built from a fresh Modifier rather than from the incoming modifier, so the
        // caller's modifier applies only to the Column and not to each child.
        val contentModifier = Modifier.padding(horizontal = horizontalPadding)
        TitledBallsFlowRowComponent(
            modifier = contentModifier,
            title = {
                stringTextComponent(
                    text = uiModel.labels.title,
                    color = AppTheme.textColors.body,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            },
            balls = uiModel.balls.classicNumbers
        )

        Spacer(modifier = Modifier.height(8.dp))
        dividerMaxWidthComponent(modifier = contentModifier)
        Spacer(modifier = Modifier.height(16.dp))

        // The second board and its divider are drawn only when specialNumbers is non-null; otherwise
        // the footer follows the first divider's 16dp gap directly.
        uiModel.balls.specialNumbers?.let { secondBoard ->
            TitledBallsFlowRowComponent(
                modifier = contentModifier,
                title = {
                    stringTextComponent(
                        text = uiModel.labels.subtitle,
                        color = AppTheme.textColors.body,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                },
                balls = secondBoard
            )

            Spacer(modifier = Modifier.height(8.dp))
            dividerMaxWidthComponent(modifier = contentModifier)
        }

        // The footer and its leading 16dp gap appear only when the label is non-null. With no
        // second board and no footer, only the 16dp after the first divider comes before the 32dp
        // gap.
        uiModel.labels.footer?.let {
            Spacer(modifier = Modifier.height(16.dp))
            stringTextComponent(
                text = uiModel.labels.footer,
                modifier = contentModifier,
                color = AppTheme.textColors.body,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.height(32.dp))

        // showShares is derived from the same list the content lambda draws, keeping the
        // flag and the rendered boards consistent; the lambda's parameter is ignored.
        DrawResultDetailsSharesComponent(
            theme = gameTheme,
            uiModel = uiModel.sharesSelectors,
            showShares = uiModel.winningBoards.isNotEmpty(),
            onSelected = onItemClick,
            windowSize = windowSize,
            shares = { _ ->
                DrawResultDetailsWinningBoardAmigoComponent(
                    uiModel = uiModel.winningBoards,
                    windowSize = windowSize,
                    modifier = contentModifier
                )
            }
        )

        Spacer(modifier = Modifier.height(16.dp))

        ResultDetailsPhoneAction(
            modifier = contentModifier,
            onOpenPhoneDialer = onOpenPhoneDialer,
            cristalNumberDescription = uiModel.cristalNumberDescription,
            windowSize = windowSize
        )

        Spacer(modifier = Modifier.height(24.dp))

        // The mentions text is drawn as caption text by DrawMentionsDetailsComponent, and it is
        // the last block before the closing 24dp spacer.
        DrawMentionsDetailsComponent(
            modifier = contentModifier,
            title = uiModel.mentions,
        )

        Spacer(modifier = Modifier.height(24.dp))
    }
}
