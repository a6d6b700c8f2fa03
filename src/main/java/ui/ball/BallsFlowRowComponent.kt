/*
 * Draws number balls in Compose. Each ball is a 32 dp background image with its value centred on
 * top, at full alpha when selected and 0.4 otherwise. BallComponent draws every ball, and the
 * other composables only arrange them: in rows of seven, in a wrapping FlowRow, or in a FlowRow
 * under a title. A ball with a non-zero delayAnimationDuration starts at backgroundAlpha and
 * switches to its final alpha after that delay, then fires its callback. The BallsUIModel overload
 * uses that callback to tell the caller which classic or special ball finished.
 */
package ui.ball

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bet.ui.model.BallUIModel
import bet.ui.model.BallsUIModel
import app.ui.text.TextComponent
import app.theme2.TypographyDefaults
import app.theme2.GameColors
import app.theme2.ThemedColor
import kotlin.time.Duration
import kotlinx.coroutines.delay

@Composable
private fun BallComponent(
    modifier: Modifier = Modifier,
    ball: BallUIModel,
    onClick: () -> Unit = {}
) {
    val textColor = ThemedColor(GameColors.textPrimaryLight, GameColors.textPrimaryDark)
    // Starts from ball.backgroundAlpha and keeps the final alpha once the effect has set it.
    var alpha by rememberSaveable { mutableStateOf(ball.backgroundAlpha) }

    // A zero delay means no animation: the alpha comes straight from selection, and the saved
    // alpha state goes unused.
    val ballModifier = if (ball.delayAnimationDuration == Duration.ZERO) {
        modifier.alpha(if (ball.selected) 1f else 0.4f)
    } else {
        modifier.alpha(alpha)
    }

    Box(modifier = ballModifier) {
        Image(
            painter = painterResource(ball.background),
            contentDescription = ball.value,
            modifier = Modifier.size(32.dp)
        )
        TextComponent(
            modifier = Modifier.align(Alignment.Center),
            text = ball.value,
            fontSize = 15.sp,
            color = textColor.get(),
            fontWeight = FontWeight.Bold,
            fontFamily = TypographyDefaults.defaults,
        )
    }

    // Once the delay has elapsed, the ball gets its final alpha and the click callback is notified
    if (ball.delayAnimationDuration != Duration.ZERO) {
        // Keyed on the ball, so the wait runs once per ball rather than again after each alpha change.
        LaunchedEffect(ball) {
            // If the ball changes or the composable leaves composition during this wait, the
            // effect is cancelled, so neither the alpha change nor onClick happens.
            delay(ball.delayAnimationDuration)
            alpha = if (ball.selected) 1f else 0.4f
            // No clickable modifier is attached anywhere, so this is the only place onClick runs:
            // it marks the end of the delay, not a tap.
            onClick()
        }
    }
}

@Composable
internal fun BallsComponent(modifier: Modifier = Modifier, uiModel: List<BallUIModel>) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // chunked(7) splits the balls into rows, so 10 balls give a row of 7 and a row of 3, and
        // an empty list draws nothing.
        uiModel.chunked(7).forEach { rowBalls ->
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                rowBalls.forEach { ball ->
                    BallComponent(
                        ball = ball
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun BallsFlowRowComponent(
    modifier: Modifier = Modifier,
    uiModel: BallsUIModel,
    onBallClick: ((Int?, Int?) -> Unit)? = null
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
    ) {
        // Classic balls report (index, null) and special balls report (null, position), so the
        // caller can tell which list a ball came from.
        uiModel.classicNumbers.forEachIndexed { index, component ->
            BallComponent(
                ball = component,
                onClick = {
                    onBallClick?.invoke(index, null)
                }
            )
        }
        if (uiModel.separator != null) {
            // Wrapping the separator and the first special ball in one Row makes FlowRow treat
            // them as a single item, so they never wrap onto separate lines.
            Row {
                Image(
                    painter = painterResource(uiModel.separator),
                    contentDescription = "numéro complémentaire",
                    modifier = Modifier.size(30.dp, 8.dp).align(Alignment.CenterVertically)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // If specialNumbers is null or empty, the Row holds only the separator and the
                // spacer.
                val firstSpecialNumber = uiModel.specialNumbers?.firstOrNull()
                if (firstSpecialNumber != null)
                    BallComponent(
                        ball = firstSpecialNumber,
                        onClick = {
                            onBallClick?.invoke(null, 0)
                        }
                    )
            }
            // After drop(1), forEachIndexed counts from 0 again, so index + 1 restores the
            // position in specialNumbers. For example, the third special ball has index 1 here and
            // reports 2.
            uiModel.specialNumbers
                ?.drop(1)
                ?.forEachIndexed { index, component ->
                    BallComponent(
                        ball = component,
                        onClick = {
                            onBallClick?.invoke(null, index + 1)
                        }
                    )
                }
        } else {
            // With no separator nothing is dropped, so index already equals the position in
            // specialNumbers.
            uiModel.specialNumbers
                ?.forEachIndexed { index, component ->
                    BallComponent(
                        ball = component,
                        onClick = {
                            onBallClick?.invoke(null, index)
                        }
                    )
                }
        }
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun BallsFlowRowComponent(
    modifier: Modifier = Modifier,
    uiModel: List<BallUIModel>
) {
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
    ) {
        // No onClick is passed, so a delayed ball here only changes its alpha when its delay ends.
        uiModel.forEach {
            BallComponent(
                ball = it
            )
        }
    }
}

@Composable
fun BallsWithTitleComponent(
    modifier: Modifier = Modifier,
    title: @Composable () -> Unit,
    uiModel: List<BallUIModel>
) {
    Column(modifier = modifier) {
        title()
        Spacer(modifier = Modifier.height(8.dp))
        // Since uiModel is a List, this call resolves to the public List overload rather than the
        // BallsUIModel one.
        BallsFlowRowComponent(
            uiModel = uiModel
        )
    }
}
