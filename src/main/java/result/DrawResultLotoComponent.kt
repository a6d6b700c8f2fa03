/*
 * Shows one loto draw result as a clickable card with the same header and bottom-placed draw code
 * as the keno card, but its body lists the balls followed by a description block.
 */
package result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.ball.BallsFlowRowComponent
import bet.component.DrawCardComponent
import bet.component.DrawCodeComponent
import bet.component.drawHeaderCardComponent
import drawresults.LotoResultModel

@Composable
fun DrawResultLotoComponent(
    modifier: Modifier = Modifier,
    uiModel: LotoResultModel,
    onClick: () -> Unit,
) {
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
                BallsFlowRowComponent(
                    uiModel = uiModel.balls,
                )
                Spacer(modifier = Modifier.height(16.dp))
                DrawResultLotoDescription(
                    uiModel = uiModel.description,
                )
                // Pushes the draw code to the bottom when the column has spare height, while the
                // next 16dp spacer keeps a minimum gap above it.
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.height(16.dp))
                DrawCodeComponent(
                    uiModel = uiModel.code,
                )
            }
        },
    )
}
