/*
 * Provides Compose helpers that animate content appearing and disappearing, plus a looping Lottie
 * effect. AnimatedContentSlideComponent switches on a boolean, fading and sliding content in
 * vertically when it becomes true and fading it out when false. The slide-in variant fixes the
 * start offset, and every transition shares TRANSITION_DURATION.
 */
package bet.confirm.component

import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.component.LottieImageComponent
import com.airbnb.lottie.compose.LottieConstants

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AnimatedContentSlideComponent(
    modifier: Modifier = Modifier,
    visible: Boolean,
    label: String,
    initialOffsetY: (fullHeight: Int) -> Int,
    content: @Composable () -> Unit,
) {
    // SizeTransform with clip set to false keeps content from being cut off while the container
    // resizes between states.
    AnimatedContent(
        targetState = visible,
        modifier = modifier,
        transitionSpec = {
            (fadeIn(animationSpec = tween(TRANSITION_DURATION)) + slideInVertically(
                animationSpec = tween(TRANSITION_DURATION, easing = FastOutSlowInEasing),
                initialOffsetY = initialOffsetY,
            ) with (fadeOut(
                animationSpec = tween(TRANSITION_DURATION)
            ))) using ((SizeTransform(clip = false)))
        },
        contentAlignment = Alignment.Center,
        label = label
    ) { bet ->
        if (bet) {
            // The false state composes nothing, so hiding fades the content out to an empty slot.
            content()
        }
    }
}

/**
 * The start offset is twice the content height, so content 100 px tall begins sliding in from 200
 * px below.
 */
@Composable
fun AnimatedContentSlideInComponent(
    modifier: Modifier = Modifier,
    visible: Boolean,
    label: String,
    content: @Composable () -> Unit,
) = AnimatedContentSlideComponent(
    modifier = modifier,
    visible = visible,
    label = label,
    content = content,
    initialOffsetY = { it * 2 })

/**
 * The raw resource loops endlessly instead of playing once.
 */
@Composable
fun GameShapeEffect(modifier: Modifier = Modifier, @RawRes resId: Int) =
    LottieImageComponent(modifier, resId, iterations = LottieConstants.IterateForever)

/**
 * The duration is in milliseconds and is shared by the fade-in, the slide and the fade-out.
 */
private const val TRANSITION_DURATION = 450
