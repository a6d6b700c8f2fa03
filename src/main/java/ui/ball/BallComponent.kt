package ui.ball

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ballshape.getShape
import app.bet.recap2.BallType
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import bet.ui.ball.Ball2

/**
 * A selectable ball of a number grid: the ball's shape filled with the colour of its kind when
 * selected, or with the neutral tone when not. A ball that is not enabled is dimmed and ignores
 * clicks; a read-only ball ignores clicks too. border, when given, is drawn along the ball's shape.
 */
@Composable
fun BallComponent(
    ball: Ball2,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    ballSize: Dp = 32.dp,
    readOnly: Boolean = false,
    border: BorderStroke? = null,
) {
    val background = when {
        !ball.selected -> ThemedColor(GameColors.toneB2, GameColors.toneD2)
        ball.roundColor == BallType.SPECIAL_NUMBER -> ThemedColor(GameColors.toneY2, GameColors.toneU2)
        else -> ThemedColor(GameColors.buttonPrimary, GameColors.toneU2)
    }
    val textColor = if (ball.selected) {
        ThemedColor(GameColors.toneC, GameColors.toneE2)
    } else {
        ThemedColor(GameColors.textPrimaryLight, GameColors.textPrimaryDark)
    }
    Box(
        modifier = modifier
            .size(ballSize)
            .alpha(if (ball.enabled) 1f else 0.4f)
            .clip(getShape(ball.shapeType))
            .background(background.get())
            .then(if (border != null) Modifier.border(border, getShape(ball.shapeType)) else Modifier)
            .clickable(enabled = ball.enabled && !readOnly, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        TextComponent(
            text = ball.label,
            color = textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
