package ui.ball

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bet.ui.model.BallUIModel

/**
 * A title above a flow row of balls, 8dp apart. The modifier applies to the whole block.
 */
@Composable
fun TitledBallsFlowRowComponent(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    balls: List<BallUIModel>,
) {
    Column(modifier = modifier) {
        title()
        Spacer(modifier = Modifier.height(8.dp))
        BallsFlowRowComponent(uiModel = balls)
    }
}
