/*
 * Renders an Amigo draw result as a clickable card. The header shows an icon and title. The body
 * shows the winning classic numbers, then lucky numbers when present, then a special mention when
 * present. Each label uses bold 12sp primary-colour text. The modifier parameter is applied to the
 * inner column, not to the card.
 */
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
import bet.component.drawHeaderCardComponent
import bet.component.DrawCardComponent
import drawresults.AmigoResultModel
import ui.ball.BallsWithTitleComponent

@Composable
fun DrawResultAmigoComponent(
    modifier: Modifier = Modifier,
    uiModel: AmigoResultModel,
    onClick: () -> Unit,
) {
    // onClick covers the whole card, header included.
    DrawCardComponent(
        onClick = onClick,
        header = {
            drawHeaderCardComponent(
                icon = uiModel.header.icon,
                title = uiModel.header.title
            )
        },
        content = {
            Column(
                modifier = modifier
            ) {
                // Classic numbers are always present and always shown first.
                val winningBalls = uiModel.balls.classicNumbers
                BallsWithTitleComponent(
                    uiModel = winningBalls,
                    title = {
                        stringTextComponent(
                            text = uiModel.mention.resultTicketText,
                            color = FdjTheme.colors.textPrimary,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                    },
                )

                // Takes any leftover column height, so the lower sections sit at the bottom when
                // the card is taller than its content.
                Spacer(Modifier.weight(1F))
                // Keeps at least a 16dp gap even when the weighted spacer gets no height.
                Spacer(Modifier.height(16.dp))
                val luckyNumberResultUiModel = uiModel.balls.specialNumbers
                // When there are no lucky numbers, only this block is skipped; both 16dp spacers
                // still render, so the gap before the mention becomes 32dp.
                if (luckyNumberResultUiModel != null) {
                    BallsWithTitleComponent(
                        uiModel = luckyNumberResultUiModel,
                        title = {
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
                // A null mention draws nothing, but the spacer above it still takes its 16dp.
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
