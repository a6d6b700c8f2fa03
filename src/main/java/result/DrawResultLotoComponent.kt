package result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import balls.BallsRowComponent
import bet.component.DrawCardComponent
import bet.component.DrawCodeComponent
import drawcard.drawHeaderCardComponent
import resultmodel.DrawResultLotoUIModel

/**
 * Same card layout as the keno result, with a description placed between the balls and the draw
 * code.
 */
@Composable
fun DrawResultLotoComponent(
    modifier: Modifier = Modifier,
    uiModel: DrawResultLotoUIModel,
    onClick: () -> Unit,
) {
    DrawCardComponent(
        onClick = onClick,
        header = {
            drawHeaderCardComponent(
                info = uiModel.e().b(),
                progressUIModel = uiModel.e().c(),
            )
        },
        body = {
            Column(modifier = modifier) {
                BallsRowComponent(
                    balls = uiModel.c(),
                )
                Spacer(modifier = Modifier.height(16.dp))
                DrawResultLotoDescription(
                    uiModel = uiModel.f(),
                )
                // Leftover height goes here, pushing the draw code to the card bottom; the 16dp
                // spacer after it is the minimum gap.
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.height(16.dp))
                DrawCodeComponent(
                    uiModel = uiModel.d(),
                )
            }
        },
    )
}
