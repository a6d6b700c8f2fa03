/*
 * Renders the success state of the verification flow as layers stacked in one Box. The layers are
 * an animated background, the in-progress content, the error cross-sell content and the validated
 * content. Each layer shows or hides according to flags on uiState.uiModel. Child events go
 * straight to viewModel.onEvent, and the banner-to-click mapping passes through unchanged. An
 * error in uiState is drawn after the Box as a sibling in the caller's layout, so it adds to the
 * layered content rather than replacing it.
 */
package bet.confirm.component

import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.action.ConfirmState
import app.action.RecapAction as UIEvent
import app.action.UiError
import app.banner.CountdownBannerModel
import app.redirection.RedirectionType
import app.ui.component.LottieImageComponent
import app.ui.modifier.screenModifier
import bet.LottieResIds
import bet.confirm2.CaldaRioViewModel
import screen2.CaldaRioVerificationErrorScreen
import caldario.ui.CaldaRioValidationSuccessScreen
import app.home.action.ClickAction
import app.theme2.GameColors

@Composable
fun CaldaRioSuccessComponent(
    modifier: Modifier = Modifier,
    uiState: ConfirmState.Success,
    viewModel: CaldaRioViewModel,
    createSlicesUIEventByBanner: (CountdownBannerModel, RedirectionType) -> ClickAction?,
) {
    Box(
        modifier =
            modifier) {
        // The background stays only while the flow is neither terminated nor isInWelriLia. When
        // either flag turns true it fades out instead of disappearing at once.
        AnimatedVisibility(
            visible = !uiState.uiModel.isTerminated && !uiState.uiModel.isInWelriLia,
            exit = fadeOut()
        ) {
            BackgroundContent(uiState)
        }
        // Box draws later children on top, so the validated content, placed last, covers the
        // in-progress and cross-sell layers once shown.
        CaldaRioInProgressComponent(uiState = uiState)
        ErrorCrossSellComponent(
            uiState = uiState,
            viewModel = viewModel,
            onEvent = viewModel::onEvent,
            onSlicesEvent = viewModel::onEvent,
            createSlicesUIEventByBanner = createSlicesUIEventByBanner
        )
        // Affiche le contenu de validation uniquement si isValidated = true
        ValidationSuccessContent(
            visible = uiState.uiModel.isValidated,
            uiState = uiState,
            viewModel = viewModel,
            createSlicesUIEventByBanner = createSlicesUIEventByBanner
        )
    }

    // Affiche l'erreur si elle existe
    uiState.error?.let { error ->
        ErrorScreen(error = error, viewModel = viewModel)
    }

}

@Composable
private fun BackgroundContent(
    uiState:ConfirmState.Success,
) {
    // A validated state shows the animation at full opacity; otherwise 0.5 halves it, so the
    // background reads as dimmed while verification is pending.
    val alpha = if (uiState.uiModel.isValidated) 1f else 0.5f
    Box(
        modifier = Modifier.fillMaxWidth()) {
        // Modifier.blur takes effect only from Android 12, and below that level no animation is
        // drawn at all, leaving only the overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // With Int.MAX_VALUE iterations the animation keeps looping for as long as it stays
            // composed.
            LottieImageComponent(
                Modifier
                    .background(GameColors.Instance.toneBigH0)
                    .fillMaxWidth()
                    .blur(90.dp, 90.dp)
                    .alpha(alpha),
                rawRes = LottieResIds.greeting,
                contentScale = ContentScale.Crop,
                iterations = Int.MAX_VALUE,
            )
        }
        // Fades the colour overlay in over 450 ms once isValidated becomes true.
        androidx.compose.animation.AnimatedVisibility(
            visible = uiState.uiModel.isValidated,
            enter = fadeIn(animationSpec = tween(450))
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawWithContent {
                        // Drawing the content first lets both rectangles paint over it. The
                        // gradient runs top to bottom between the uiModel colours and blends with
                        // Hardlight.
                        drawContent()
                        // Dégradé puis voile sombre par-dessus le contenu
                        drawRect(
                            brush = Brush.verticalGradient(
                                listOf(uiState.uiModel.gradientStartColor, uiState.uiModel.gradientEndColor)
                            ),
                            size = size,
                            blendMode = BlendMode.Hardlight,
                        )
                        // Alpha byte 0x40 is 64 of 255, about 25% black, which darkens the whole
                        // area evenly.
                        drawRect(color = Color(0x40000000), size = size)
                    }
            )
        }
    }
}

@Composable
private fun ValidationSuccessContent(
    visible: Boolean,
    uiState: ConfirmState.Success,
    viewModel: CaldaRioViewModel,
    createSlicesUIEventByBanner: (CountdownBannerModel, RedirectionType) -> ClickAction?,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.screenModifier(),
        enter = fadeIn(animationSpec = tween(450)),
    ) {
        CaldaRioValidationSuccessScreen(
            headerText = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value,
            viewModel = viewModel,
            uiModel = uiState.uiModel,
            onEvent = viewModel::onEvent,
            onSlicesEvent = viewModel::onEvent,
            createSlicesUIEventByBanner = createSlicesUIEventByBanner,
        )
    }
}

@Composable
private fun ErrorScreen(error: UiError, viewModel: CaldaRioViewModel) {
    // Retry and close branch on NetworkError. A network error's retry opens bet history with true,
    // and its close sends OnRetry. Other errors send the primary-button click on retry and
    // BackToBet on close. checkNotNull throws IllegalStateException if a non-network error has a
    // null type. Auto-close always sends BackToBet, whatever the error.
    CaldaRioVerificationErrorScreen(
        error = error,
        onRetry = {
            if (error is UiError.NetworkError) {
                viewModel.onEvent(UIEvent.OpenBetHistory(true))
            } else {
                viewModel.onEvent(UIEvent.BetVerificationPrimaryButtonClick(checkNotNull(error.type)))
            }
        },
        onClose = {
            if (error is UiError.NetworkError) {
                viewModel.onEvent(UIEvent.OnRetry)
            } else {
                viewModel.onEvent(UIEvent.BackToBet(errorType = error.type))
            }
        },
        onAutoClose = { viewModel.onEvent(UIEvent.BackToBet(errorType = error.type)) },
    )
}
