/*
 * Shows one keno draw result as a clickable card: the header takes the model's icon and title, and
 * the body stacks a titled ball row above the draw code.
 */
package result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.component.TextSuffixColoredComponent
import bet.component.DrawCardComponent
import bet.component.DrawCodeComponent
import bet.component.drawHeaderCardComponent
import ui.ball.TitledBallsFlowRowComponent
import drawresults.KenoResultModel

@Composable
fun DrawResultKenoComponent(
    modifier: Modifier = Modifier,
    uiModel: KenoResultModel,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied to the inner Column, not to the card.
    DrawCardComponent(
        onClick = onClick,
        header = {
            drawHeaderCardComponent(
                icon = uiModel.header.icon,
                title = uiModel.header.title,
            )
        },
        content = {
            Column(modifier = modifier) {
                val title = uiModel.title

                // Only classicNumbers from the balls model is drawn.
                TitledBallsFlowRowComponent(
                    title = {
                        TextSuffixColoredComponent(
                            title = title.title,
                            suffixColor = title.suffixGameColors.primary.resolve(),
                            fontSize = 12.sp,
                        )
                    },
                    balls = uiModel.balls.classicNumbers,
                )
                // Takes the leftover column height, pushing the code to the bottom when the card
                // is taller than its content.
                Spacer(modifier = Modifier.weight(1f))
                // Keeps a 16dp minimum gap when the weighted spacer gets no height.
                Spacer(modifier = Modifier.height(16.dp))
                DrawCodeComponent(
                    uiModel = uiModel.code,
                )
            }
        },
    )
}
