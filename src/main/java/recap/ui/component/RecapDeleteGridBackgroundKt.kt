/*
 * Draws a full-width, rounded delete-icon background of the given height. It animates in and out
 * through `AnimatedVisibility` as `visible` toggles. The exit animation depends on
 * `exitAnimationType`, while the enter animation is always the same.
 */
package recap.ui.component

import app.bet.click.ExitAnimationType
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import bet.R
import app.theme2.GameColors

object RecapDeleteGridBackgroundKt {

    @Composable
    fun RecapDeleteGridBackgroundComponent(
        modifier: Modifier = Modifier,
        height: Dp,
        visible: Boolean,
        exitAnimationType: ExitAnimationType
    ) {
        // `Shrink` fades over 500 ms while collapsing the height. Any other type uses the same
        // fade but slides the box down by its own full height instead.
        val exit = if (exitAnimationType == ExitAnimationType.Shrink) {
            fadeOut(tween(500)).plus(shrinkVertically())
        } else {
            fadeOut(tween(500)).plus(slideOutVertically(targetOffsetY = ExitNone))
        }

        // The enter animation fades in while sliding from an offset equal to the full height. A
        // box 80px tall starts 80px below and moves up to 0.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn().plus(slideInVertically(initialOffsetY = EnterNone)),
            exit = exit
        ) {
            // `clip` comes before `background`, so the fill is cut to the 8dp rounded corners.
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(
                        color = GameColors.toneBigA
                    )
                    .fillMaxWidth()
                    .height(height),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = "Suppression grille",
                    modifier = Modifier.size(24.dp),
                    tint = GameColors.iconColor
                )
            }
        }
    }

    private object EnterNone : (Int) -> Int {
        /**
         * Returns the full height unchanged, so the entry offset always equals the component's own
         * height.
         */
        override fun invoke(fullHeight: Int): Int {
            return fullHeight
        }
    }

    private object ExitNone : (Int) -> Int {
        /**
         * Returns the full height unchanged, so the non-shrink exit moves the box down by exactly
         * its height as it fades.
         */
        override fun invoke(fullHeight: Int): Int {
            return fullHeight
        }
    }
}
