/*
 * Lays out a list of balls in a lazy grid that never scrolls and passes each tap on a ball to
 * onBallClick. BoxWithConstraints supplies the width, from which a cell size, a column count, a
 * row count and finally an exact grid height are derived. The height is computed so that every row
 * fits without scrolling.
 */
package evsator

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import app.theme2.SurfaceThemedColors
import bet.ui.ball.Ball2 as Ball
import ui.ball.BallComponent

@Composable
fun AdaptiveNumberGridComponent(
    numbers: List<Ball>,
    onBallClick: (Ball) -> Unit,
    modifier: Modifier = Modifier,
    ballSize: Dp = 40.dp,
    minCellSize: Dp = 48.dp,
    horizontalSpacing: Dp = 4.dp,
    verticalSpacing: Dp = 8.dp,
    padding: PaddingValues = PaddingValues(16.dp),
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth()
    ) {
        // The cell is at least 8dp larger than the ball: ballSize 40dp and minCellSize 48dp give
        // 48dp, while ballSize 44dp gives 52dp.
        val cellSize = remember(minCellSize, ballSize, maxWidth) {
            minCellSize.coerceAtLeast(ballSize + 8.dp)
        }
        // The grid height is computed from the row count so the grid never scrolls
        val availableWidth = maxWidth - padding.calculateLeftPadding(LayoutDirection.Ltr) - padding.calculateRightPadding(LayoutDirection.Ltr)
        // Same fit rule as GridCells.Adaptive, where n cells plus n−1 gaps must fit, so the height
        // below matches the rows actually laid out; e.g. 360dp minus 32dp padding is 328dp, and
        // (328 + 4) / (48 + 4) ≈ 6.38 floors to 6 columns. The floor of 1 keeps the row division
        // below from dividing by zero.
        val columns = ((availableWidth + horizontalSpacing) / (cellSize + horizontalSpacing)).toInt().coerceAtLeast(1)
        // Ceiling division without floats: 13 balls in 6 columns gives (12 / 6) + 1 = 3 rows; an
        // empty list gives 0 rows, leaving only the vertical padding as height.
        val rowCount = if (numbers.isEmpty()) 0 else ((numbers.size - 1) / columns) + 1
        // Example: 3 rows of 48dp plus 2 × 8dp gives 160dp, before the vertical content padding.
        val height = (rowCount * cellSize) + (verticalSpacing * (rowCount - 1).coerceAtLeast(0)) +
            padding.calculateTopPadding() + padding.calculateBottomPadding()

        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = cellSize),
            modifier = Modifier
                .fillMaxWidth()
                .height(height),
            contentPadding = padding,
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
            userScrollEnabled = false,
        ) {
            // The click lambda captures its own ball, so onBallClick receives exactly the tapped
            // item, and every ball stays clickable since readOnly is false.
            items(
                items = numbers,
            ) { ball ->
                BallComponent(
                    ball = ball,
                    onClick = { onBallClick(ball) },
                    readOnly = false,
                    ballSize = ballSize,
                    border = if (ball.selected) {
                        // Only unselected balls get a border.
                        null
                    } else {
                        BorderStroke(
                            width = 2.dp,
                            color = SurfaceThemedColors.Instance.light.get()
                        )
                    }
                )
            }
        }
    }
}
