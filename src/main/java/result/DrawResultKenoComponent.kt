package result

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import suffixtext.TextSuffixColored
import bet.component.DrawCardComponent
import bet.component.DrawCodeComponent
import drawcard.drawHeaderCardComponent
import ui.ball.BallsFlowRowComponent
import resultmodel.DrawResultKenoUIModel

/**
 * Renders one draw result as a tappable card. The modifier is applied to the body column only, not
 * to the card.
 */
@Composable
fun DrawResultKenoComponent(
    modifier: Modifier = Modifier,
    uiModel: DrawResultKenoUIModel,
    onClick: () -> Unit,
) {
    DrawCardComponent(
        onClick = onClick,
        header = {
            drawHeaderCardComponent(
                info = uiModel.f().b(),
                progressUIModel = uiModel.f().c(),
            )
        },
        body = {
            Column(modifier = modifier) {
                val title = uiModel.d()

                BallsFlowRowComponent(
                    label = {
                        TextSuffixColored(
                            text = title.title,
                            color = title.suffixGameColors.c().a(),
                            fontSize = 12.sp,
                        )
                    },
                    balls = uiModel.c().c(),
                )
                // The weighted spacer takes any leftover column height and pins the draw code to
                // the bottom. The fixed 16dp spacer keeps a minimum gap when there is nothing left
                // over.
                Spacer(modifier = Modifier.weight(1f))
                Spacer(modifier = Modifier.height(16.dp))
                DrawCodeComponent(
                    uiModel = uiModel.e(),
                )
            }
        },
    )
}
