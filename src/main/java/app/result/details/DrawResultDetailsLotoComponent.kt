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
import balls.LabeledBallsRowComponent
import bet.component.DrawCodeComponent
import codes.GridCodeComponent
import common.TextSuffixColored
import common.dividerMaxWidthComponent
import resultmodel.DrawResultDetailsLotoUiModel
import app.ui.text.TextComponent
import theme.AppTheme
import app.theme2.GameTheme
import app.banner.WindowSize
import app.banner.WindowSizeClass

@Composable
fun DrawResultDetailsLotoComponent(
    modifier: Modifier = Modifier,
    uiModel: DrawResultDetailsLotoUiModel,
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
    // and SharesSelectorComponent gets none from here; only the boards inside it do.
    val TitleWrapperModifiers = Modifier.padding(horizontal = horizontalPadding)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextComponent(
            modifier = TitleWrapperModifiers,
            text = uiModel.labels.header,
            color = AppTheme.colorScheme.onSurfaceVariant,
            fontSize = 14.sp,
            fontWeight = FontWeight.b(),
        )
        Spacer(modifier = Modifier.height(8.dp))


        BallsFlowRowComponent(
            modifier = TitleWrapperModifiers,
            balls = uiModel.balls,
        )


        Spacer(modifier = Modifier.height(8.dp))
        dividerMaxWidthComponent(TitleWrapperModifiers)


        // The whole block, with its spacer and divider, is skipped when there are no additional
        // balls.
        uiModel.balls.additionalBalls?.let {
            Spacer(modifier = Modifier.height(24.dp))
            LabeledBallsRowComponent(
                modifier = TitleWrapperModifiers,
                balls = it,
                preBallContent = {
                    if (uiModel.labels.ballsLabel.text != null) {
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Colored label text wins when present; otherwise the plain text is
                            // shown.
                            uiModel.labels.ballsLabel.coloredText?.let {
                                TextSuffixColored(
                                    prefixText = it.prefixText,
                                    colorTextIndex = it.suffix.color.resolve(),
                                    textSize = 14.sp
                                )
                            } ?: run {
                                TextComponent(
                                    text = uiModel.labels.ballsLabel.text,
                                    color = AppTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.b()
                                )
                            }
                        }
                    }
                }
            )
            Spacer(modifier = Modifier.height(8.dp))
            dividerMaxWidthComponent(TitleWrapperModifiers)
        }

        Spacer(modifier = Modifier.height(24.dp))
        GridCodeComponent(
            modifier = TitleWrapperModifiers,
            grid = uiModel.raffleCodes,
            isResult = true
        )

        Spacer(modifier = Modifier.height(24.dp))
        DrawCodeComponent(
            modifier = TitleWrapperModifiers,
            model = uiModel.jokerPlusCode
        )

        Spacer(modifier = Modifier.height(32.dp))

        // True when either draw has at least one winning board; false only when both lists are
        // empty.
        val hasWinningBoards = uiModel.winningBoards.isNotEmpty()
                || uiModel.winningBoardsSecondDraw.isNotEmpty()

        SharesSelectorComponent(
            gameTheme = gameTheme,
            selectors = uiModel.sharesSelectors,
            hasWinningBoards = hasWinningBoards,
            windowSize = windowSize
        ) { index ->
            // Index 0 shows the first draw, any other index the second draw
            WinningBoardsComponent(
                modifier = TitleWrapperModifiers,
                boards = if (index == 0) uiModel.winningBoards else uiModel.winningBoardsSecondDraw,
                windowSize = windowSize
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
        ResultDetailsPhoneAction(
            modifier = TitleWrapperModifiers,
            phoneNumber = uiModel.cristalNumberDescription,
            onOpenPhoneDialer = onOpenPhoneDialer,
            windowSize = windowSize
        )

        Spacer(modifier = Modifier.height(24.dp))
        drawMentionsDetails(TitleWrapperModifiers, uiModel.mentions)


        val hasDrawParameters =
            uiModel.simulationCreationParameters != null


        // The bottom gap is 88.dp when simulation creation parameters exist and 24.dp otherwise.
        if (hasDrawParameters) {
            Spacer(modifier = Modifier.height(88.dp))
        } else {
            Spacer(modifier = Modifier.height(24.dp))
        }


    }

}
