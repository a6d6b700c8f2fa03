/*
 * Renders an EumlResultModel as a clickable card with the model's icon and title in the header,
 * then a body column of balls followed by the draw code.
 */
package result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bet.component.DrawCardComponent
import bet.component.DrawCodeComponent
import bet.component.drawHeaderCardComponent
import drawresults.EumlResultModel
import ui.ball.BallsFlowRowComponent

@Composable
fun DrawResultEumlComponent(
    modifier: Modifier = Modifier,
    uiModel: EumlResultModel,
    onClick: () -> Unit
) {
    DrawCardComponent(
        onClick = onClick, header = {
            drawHeaderCardComponent(
                icon = uiModel.header.icon,
                title = uiModel.header.title,
            )
        }) {
        Column(modifier = modifier) {
            BallsFlowRowComponent(uiModel = uiModel.balls)
            // The weighted spacer absorbs any spare height to push the code row to the bottom,
            // while the fixed 16 dp spacer keeps a gap when there is none.
            Spacer(modifier = Modifier.weight(1f))
            Spacer(modifier = Modifier.height(16.dp))
            DrawCodeComponent(uiModel = uiModel.code)
        }
    }
}
