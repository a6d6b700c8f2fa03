/*
 * Lays out one row of a number statistics table as four equal-width cells: a tappable ball, then
 * the draw count, percentage and latest draw time from the ui model. The public composable builds
 * the row and hands each field to a private RowScope helper. Only the ball cell forwards clicks,
 * through onNumberClick.
 */
package statistics.table.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.numbers.screen.StatisticNumberUIModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.ui.text.TextComponent
import bet.ui.ball.Ball2
import ui.ball.BallComponent

@Composable
fun StatisticsTableRowComponent(
    modifier: Modifier = Modifier,
    uiModel: StatisticNumberUIModel,
    onNumberClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .height(32.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatisticsTableRowBallComponent(
            ball = uiModel.ball,
            onNumberClick = onNumberClick,
        )
        StatisticsTableRowTextComponent(
            text = uiModel.drawCount,
        )
        StatisticsTableRowTextComponent(
            text = uiModel.percentage,
        )
        // Only the last column is right-aligned, so it sits flush with the row's end; the other
        // text cells use the Left default.
        StatisticsTableRowTextComponent(
            text = uiModel.latestDrawnAt,
            textAlign = TextAlign.Right,
        )
    }
}

@Composable
private fun RowScope.StatisticsTableRowBallComponent(ball: Ball2, onNumberClick: () -> Unit) {
    // The Box takes the weighted cell and fills the 32dp row height, so the ball sits inside a
    // column as wide as each text cell.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .weight(1f),
    ) {
        BallComponent(
            ball = ball,
            onClick = onNumberClick,
        )
    }
}

@Composable
private fun RowScope.StatisticsTableRowTextComponent(
    text: TextUIModel,
    textAlign: TextAlign = TextAlign.Left,
) {
    // Modifier.weight needs the RowScope receiver, which is why both helpers are declared as
    // RowScope extensions.
    TextComponent(
        modifier = Modifier.weight(1f),
        text = text,
        color = GameColors.textPrimary,
        textAlign = textAlign,
        style = AppTheme.typography.body,
    )
}
