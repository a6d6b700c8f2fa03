package app.ui.animation

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable

/**
 * Switches a slices screen between its states (loading, error, content). States of one class
 * share one content, so new slices recompose the shown content in place. Until the content has
 * been displayed, a change of state cross-fades; once contentDisplayed is true, states switch
 * without animation.
 */
@Composable
fun <S : Any> SlicesAnimatedContent(
    targetState: S,
    contentDisplayed: Boolean,
    label: String = "SlicesAnimatedContent",
    content: @Composable AnimatedContentScope.(targetState: S) -> Unit,
) {
    AnimatedContent(
        targetState = targetState,
        transitionSpec = {
            if (contentDisplayed) {
                EnterTransition.None togetherWith ExitTransition.None
            } else {
                fadeIn() togetherWith fadeOut()
            }
        },
        contentKey = { it::class },
        label = label,
        content = content,
    )
}
