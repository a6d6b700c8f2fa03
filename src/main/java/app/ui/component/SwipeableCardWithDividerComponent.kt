package app.ui.component

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import kotlin.time.Duration

/**
 * Main card with the footer can bu swiped to reveal action
 *
 * @param modifier Modifier
 * @param mainCardContent Main card content.
 * @param leftSwiped left swiped action
 * @param animateSwipe plays the swipe hint once, after delay, then calls onSwipeFinished
 */
@ExperimentalMaterialApi
@Composable
fun SwipeableCardWithDividerComponent(
    modifier: Modifier = Modifier,
    mainCardContent: @Composable () -> Unit,
    leftSwiped: () -> Unit,
    animateSwipe: Boolean = false,
    delay: Duration = Duration.ZERO,
    onSwipeFinished: () -> Unit = {},
) {
    // Remembered so the swipe position survives recomposition; the card starts in DEFAULT and each
    // move animates over 250 ms.
    val swipeableState = rememberSwipeableState(initialValue = FooterLayout.DEFAULT, animationSpec = tween(250))
    // Animations launched here are cancelled when this component leaves the composition.
    val scope = rememberCoroutineScope()

    SwipeableActionCardComponent(
        mainCardContent = mainCardContent,
        modifier = modifier.fillMaxWidth(),
        leftSwipeCardContent = {
            DeleteCardComponent(onClick = {
                scope.launch {
                    // animateTo suspends, so tapping the delete control launches it to settle the
                    // card at LEFT.
                    swipeableState.animateTo(FooterLayout.LEFT)
                }
            })
        },
        leftSwiped = { leftSwiped() },
        swipeableState = swipeableState,
        animateSwipe = animateSwipe,
        delay = delay,
        onSwipeFinished = onSwipeFinished,
    )
    // Spacer and divider are emitted into the caller's layout, so the parent decides where they
    // sit relative to the card.
    Spacer(Modifier.height(8.dp))
    dividerMaxWidthComponent()
}
