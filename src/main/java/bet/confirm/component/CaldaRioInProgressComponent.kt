/*
 * Shows a confirmation-in-progress message: a background shape effect, plus a title and
 * description that appear one after the other and leave once the bet is validated, enters the
 * WelriLia state, or reports an error. CaldaRioInProgressComponent reads these flags from
 * ConfirmState.Success and passes them down. CaldaRioTextInProgressAnimation turns them into timed
 * local visibility flags using coroutine delays. Its reveal is staged by LaunchedEffect timers,
 * and its removal is driven by a derived flag fed to AnimatedContent.
 */
package bet.confirm.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.action.ConfirmState
import app.banner.TextUIModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent
import bet.BetResIds
import androidx.compose.animation.core.FastOutLinearInEasing
import kotlinx.coroutines.delay

/**
 * Both children test the same three conditions (not validated, not in WelriLia, no error), so the
 * shape effect and the text leave together. The shape fades out over 450 ms, while the text uses
 * the slide exit given below.
 */
@Composable
fun CaldaRioInProgressComponent(
    modifier: Modifier = Modifier,
    uiState: ConfirmState.Success
) {
    val model = uiState.uiModel
    // Any non-null error counts as an error, whatever its value.
    val hasError = uiState.error != null

    Box(
        modifier = modifier
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // Fading in and fading out both take 450 ms, which matches the text animation's default
        // duration.
        AnimatedVisibility(
            modifier = Modifier.align(Alignment.Center),
            visible = model.isValidated.not() && !model.isInWelriLia && !hasError,
            enter = fadeIn(
                initialAlpha = 0f,
                animationSpec = tween(450)
            ),
            exit = fadeOut(
                targetAlpha = 0f,
                animationSpec = tween(450)
            )
        ) {
            GameShapeEffect(resId = model.shapeEffectPendingBackgroundResId)
        }

        // Both delays are null, so the staged hide never runs and the text exits as soon as the
        // in-progress condition turns false. A targetOffsetY of 3 * it moves the content down by
        // three times its own height; for example, a 40 px column ends 120 px lower.
        CaldaRioTextInProgressAnimation(
            modifier = Modifier
                .align(Alignment.Center),
            titleText = TextUIModel.Res.FormattedRes(BetResIds.confirmInProgressTitle),
            descriptionText = TextUIModel.Res.FormattedRes(BetResIds.confirmInProgressDescription),
            textColor = ThemedColor(GameColors.toneZ2),
            firstDelay = null,
            secondDelay = null,
            exitTransition = fadeOut() +
                    slideOutVertically(
                        animationSpec = tween(
                            durationMillis = 450,
                            delayMillis = 0,
                            easing = FastOutLinearInEasing
                        ),
                        targetOffsetY = { 3 * it }
                    ),
            isValidated = model.isValidated,
            isInWelriLia = model.isInWelriLia,
            hasError = hasError
        )
    }
}

/**
 * Reveals a title and an optional description in sequence and keeps them on screen while in
 * progress. Only when firstDelay and secondDelay are both set does validation hide the
 * description, then the title, then the column, one after another.
 */
@Composable
fun CaldaRioTextInProgressAnimation(
    modifier: Modifier = Modifier,
    titleText: TextUIModel,
    descriptionText: TextUIModel?,
    textColor: ThemedColor,
    exitTransition: ExitTransition,
    isValidated: Boolean,
    isInWelriLia: Boolean = false,
    hasError: Boolean = false,
    secondDelay: Long? = null,
    firstDelay: Long? = null,
    delayMillis: Long = 150L,
    durationMillis: Long = 450L,
) {
    // rememberUpdatedState refreshes this State on every recomposition, so it always holds the
    // latest flags.
    val isInProgress = rememberUpdatedState(!isValidated && !isInWelriLia && !hasError)
    var isTitleVisible by remember { mutableStateOf(false) }
    var isDescriptionVisible by remember { mutableStateOf(false) }
    // Stays true until the staged hide has finished, which keeps the column on screen while its
    // lines disappear.
    var isDelayed by remember { mutableStateOf(true) }

    // Keyed on Unit, so this runs once per entry into composition: the title appears after
    // delayMillis (150 ms by default) and the description 300 ms later.
    LaunchedEffect(Unit) {
        delay(delayMillis)
        isTitleVisible = true
        delay(300L)
        isDescriptionVisible = true
    }

    // The LaunchedEffect in this branch starts when isValidated first becomes true, and it is
    // cancelled if isValidated turns false again before the effect finishes.
    if (isValidated) {
        if (secondDelay != null && firstDelay != null) {
            // Once validated, hide the description, then the title, then the whole column.
            LaunchedEffect(Unit) {
                delay(firstDelay)
                isDescriptionVisible = false
                delay(secondDelay)
                isTitleVisible = false
                delay(500L)
                isDelayed = false
            }
        }
    }

    // && binds tighter than ||, so each non-progress term counts only when its delay is set, and
    // with both delays null this is just isInProgress. For example, with firstDelay 100 and
    // secondDelay 200, the description hides 100 ms after validation and the title at 300 ms.
    // isDelayed then falls at 800 ms, which finally makes this false.
    val isContentVisible = isInProgress.value ||
            isDelayed && firstDelay != null && secondDelay != null ||
            isTitleVisible && secondDelay != null ||
            isDescriptionVisible && firstDelay != null

    // The new state fades in over durationMillis while the old one plays the caller's
    // exitTransition. Setting clip = false lets the exiting column draw outside its bounds as it
    // slides away.
    AnimatedContent(
        modifier = modifier,
        targetState = isContentVisible,
        transitionSpec = {
            fadeIn(
                initialAlpha = 0f,
                animationSpec = tween(durationMillis.toInt())
            ) togetherWith exitTransition using SizeTransform(clip = false)
        },
        contentAlignment = Alignment.Center,
        label = "animationColumn"
    ) { contentVisible ->
        if (contentVisible) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Each text line gets its own timed visibility flag, inside a column that
                // AnimatedContent shows or removes as a whole.
                AnimatedContentSlideInComponent(visible = isTitleVisible, label = "animationTitle") {
                    TextComponent(
                        text = titleText,
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.title
                    )
                }

                VerticalSpacer(8.dp)

                // When the description is null, only the title and the 8 dp spacer below it
                // remain.
                if (descriptionText != null) {
                    AnimatedContentSlideInComponent(
                        visible = isDescriptionVisible,
                        label = "animationDescription"
                    ) {
                        TextComponent(
                            text = descriptionText,
                            color = textColor,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body
                        )
                    }
                }
            }
        }
    }
}
