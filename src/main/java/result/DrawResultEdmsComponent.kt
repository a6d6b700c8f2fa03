/*
 * Renders an EdmsResultModel as a clickable card: the header slot takes the model's icon and
 * title, and the body holds its balls row.
 */
package result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bet.component.DrawCardComponent
import bet.component.drawHeaderCardComponent
import drawresults.EdmsResultModel
import ui.ball.BallsFlowRowComponent

@Composable
fun DrawResultEdmsComponent(
    modifier: Modifier = Modifier,
    uiModel: EdmsResultModel,
    onClick: () -> Unit
) {
    DrawCardComponent(onClick = onClick, header = {
        drawHeaderCardComponent(
            icon = uiModel.header.icon,
            title = uiModel.header.title,
        )
    }) {
        Column(modifier = modifier) {
            BallsFlowRowComponent(uiModel = uiModel.balls)
            // The weighted spacer takes whatever height the column has left after the balls,
            // keeping the row at the top.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
