/*
 * Lays out the full result details for one draw as a single vertical column: the title, the drawn
 * balls, an optional second draw, the raffle and joker codes, the winning share tables, a phone
 * action, the mentions and a bottom gap. Each section reads one field of the UI model and gets the
 * same horizontal padding, chosen from the window width. The shares section gets a content lambda
 * that draws the winning boards for whichever index it asks for. That section is told to show
 * shares only when at least one of the two board lists has entries. The phone-dialer callback from
 * the caller goes straight to the phone action.
 */
package app.result.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.ball.BallsFlowRowComponent
import ui.ball.TitledBallsFlowRowComponent
import bet.component.DrawCodeComponent
import bet.component.GridCodeComponent
import app.ui.text.stringTextComponent
import app.ui.component.dividerMaxWidthComponent
import app.drawresult.model.DrawResultDetailsLotoUIModel
import app.ui.text.TextComponent
import app.theme2.AppTheme
import app.theme2.GameTheme
import app.banner.WindowSize
import app.banner.WindowSizeClass

/**
 * Only the shares section reads gameTheme. windowSize sets the padding here and is also handed to
 * the shares section, each board list and the phone action, so they all adapt to the same width.
 */
@Composable
fun DrawResultDetailsLotoComponent(
    modifier: Modifier = Modifier,
    uiModel: DrawResultDetailsLotoUIModel,
    gameTheme: GameTheme,
    onOpenPhoneDialer: () -> Unit,
    windowSize: WindowSize
) {
    // The `when` is exhaustive over WindowSizeClass, so a new width value will not compile until
    // it gets a padding here. Compact gets 16.dp, and Medium and Expanded share 80.dp.
    val horizontalPadding = when (windowSize.width) {
        WindowSizeClass.Compact -> 16.dp
        WindowSizeClass.Medium, WindowSizeClass.Expanded -> 80.dp
    }
    // All sections take this one padding so their edges line up. The Column itself is not padded,
    // and DrawResultDetailsSharesComponent gets none from here; only the boards inside it do.
    val TitleWrapperModifiers = Modifier.padding(horizontal = horizontalPadding)
    // The caller's modifier comes first and fillMaxWidth is added after it. Children start at the
    // top left, and only the explicit spacers set the vertical gaps between them.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        stringTextComponent(
            modifier = TitleWrapperModifiers,
            text = uiModel.labels.drawTitle,
            color = AppTheme.textColors.body,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(8.dp))


        BallsFlowRowComponent(
            modifier = TitleWrapperModifiers,
            uiModel = uiModel.balls,
        )


        Spacer(modifier = Modifier.height(8.dp))
        dividerMaxWidthComponent(TitleWrapperModifiers)


        // The whole block, with its spacer and divider, is skipped when there are no second draw
        // balls.
        uiModel.balls.secondDrawNumbers?.let {
            Spacer(modifier = Modifier.height(24.dp))
            // The title slot shows the labels text in bold 14.sp body colour, the same style as
            // the draw title at the top.
            TitledBallsFlowRowComponent(
                modifier = TitleWrapperModifiers,
                balls = it,
                title = {
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        TextComponent(
                            text = uiModel.labels.text,
                            color = AppTheme.textColors.body,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
            dividerMaxWidthComponent(TitleWrapperModifiers)
        }

        Spacer(modifier = Modifier.height(24.dp))
        GridCodeComponent(
            modifier = TitleWrapperModifiers,
            code = uiModel.raffleCodes,
            showDivider = true
        )

        Spacer(modifier = Modifier.height(24.dp))
        DrawCodeComponent(
            modifier = TitleWrapperModifiers,
            uiModel = uiModel.jokerPlusCode
        )

        Spacer(modifier = Modifier.height(32.dp))

        // Either list being non-empty is enough. With no first-draw boards but one second-draw
        // board this is true and the shares are shown; only when both lists are empty are they
        // hidden.
        val hasWinningBoards = uiModel.winningBoards.isNotEmpty()
                || uiModel.winningBoardsSecondDraw.isNotEmpty()

        // The trailing lambda is the content slot. The shares component calls it with an index,
        // and this block draws the board list for that index.
        DrawResultDetailsSharesComponent(
            theme = gameTheme,
            uiModel = uiModel.sharesSelectors,
            showShares = hasWinningBoards,
            windowSize = windowSize
        ) { index ->
            // Index 0 shows the first draw, any other index the second draw
            drawWinningBoardLoto(
                modifier = TitleWrapperModifiers,
                uiModel = if (index == 0) uiModel.winningBoards else uiModel.winningBoardsSecondDraw,
                windowSize = windowSize
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        ResultDetailsPhoneAction(
            modifier = TitleWrapperModifiers,
            cristalNumberDescription = uiModel.cristalNumberDescription,
            onOpenPhoneDialer = onOpenPhoneDialer,
            windowSize = windowSize
        )

        Spacer(modifier = Modifier.height(24.dp))
        DrawMentionsDetailsComponent(TitleWrapperModifiers, uiModel.mentions)


        // Only whether the simulation parameters are present matters; their contents are not read
        // anywhere on this screen.
        val hasDrawParameters =
            uiModel.simulationCreationParameters != null


        // The bottom gap is 88.dp when simulation parameters exist and 24.dp otherwise, so the
        // column's total height depends on that field.
        if (hasDrawParameters) {
            Spacer(modifier = Modifier.height(88.dp))
        } else {
            Spacer(modifier = Modifier.height(24.dp))
        }


    }

}
