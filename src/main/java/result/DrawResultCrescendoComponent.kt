/*
 * Renders a CrescendoResultModel as a clickable card, with the model's icon and title in the
 * header slot and its balls row in the card body.
 */
package result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bet.component.DrawCardComponent
import bet.component.drawHeaderCardComponent
import drawresults.CrescendoResultModel
import ui.ball.BallsFlowRowComponent

@Composable
fun DrawResultCrescendoComponent(
    modifier: Modifier = Modifier,
    uiModel: CrescendoResultModel,
    onClick: () -> Unit
) {
    DrawCardComponent(onClick = onClick, header = {
        drawHeaderCardComponent(
            icon = uiModel.header.icon,
            title = uiModel.header.title
        )
    }) {
        // The caller's modifier sizes this inner column, not the card itself.
        Column(modifier = modifier) {
            BallsFlowRowComponent(uiModel = uiModel.balls)
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}
