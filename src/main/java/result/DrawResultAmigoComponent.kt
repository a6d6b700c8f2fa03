package result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.FdjTheme
import app.ui.text.stringTextComponent
import card.drawHeaderCardComponent
import bet.component.DrawCardComponent
import amigo.DrawResultAmigoUiModel
import ui.ball.BallsFlowRowComponent

/**
 * Amigo result card: the winning balls, an optional lucky-number row and an optional special
 * mention. Each is labelled in 12 sp bold text.
 */
@Composable
fun DrawResultAmigoComponent(
    modifier: Modifier = Modifier,
    uiModel: DrawResultAmigoUiModel,
    onClick: () -> Unit,
) {
    DrawCardComponent(
        onClick = onClick,
        header = {
            drawHeaderCardComponent(
                imageUrl = uiModel.drawResult.brandLogo,
                drawDateLabel = uiModel.drawResult.drawDateLabel
            )
        },
        body = {
            Column(
                modifier = modifier
            ) {
                val winningBalls = uiModel.amigoResultUiModel.winningBalls
                BallsFlowRowComponent(
                    balls = winningBalls,
                    label = {
                        stringTextComponent(
                            text = uiModel.mention.resultTicketText,
                            color = FdjTheme.colors.textPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    },
                )

                // The weighted spacer takes the column's leftover height and pushes the rows below
                // it down. The fixed 16 dp keeps a minimum gap.
                Spacer(Modifier.weight(1F))
                Spacer(Modifier.height(16.dp))
                val luckyNumberResultUiModel = uiModel.amigoResultUiModel.luckyNumberResultUiModel
                // A missing lucky-number result skips this row. The 16 dp spacer after it is still
                // drawn.
                if (luckyNumberResultUiModel != null) {
                    BallsFlowRowComponent(
                        balls = luckyNumberResultUiModel,
                        label = {
                            stringTextComponent(
                                text = uiModel.mention.luckyNumberText,
                                color = FdjTheme.colors.textPrimary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        },
                    )
                }
                Spacer(Modifier.height(16.dp))
                // Without mention text, nothing follows the last spacer.
                uiModel.mention.specialMentionText?.let {
                    stringTextComponent(
                        text = it,
                        color = FdjTheme.colors.textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

            }
        },
    )
}
