package bet.confirm.component

import android.app.Activity
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.banner.CountdownBannerModel
import app.header2.getHeaderDynamicBackgroundColor
import image.DrawableImage
import app.redirection.RedirectionType
import app.action.ConfirmState
import app.action.RecapAction
import resources.R
import app.home.action.ClickAction
import bet.confirm2.CaldaRioViewModel
import app.ext2.isCompactWindow
import component.BetConfirmSuccessContent
import component.BetConfirmTopBar

/**
 * Displays the bet confirmation error state with cross-sell content, a blurred background
 * and a header showing the purse amount.
 *
 * @param modifier Modifier for the scrollable content
 * @param uiState The current success state containing the UI model
 * @param viewModel The bet confirmation view model providing the purse amount
 * @param onEvent Callback for user action events
 * @param onSlicesEvent Callback for slice click events
 * @param createSlicesUIEventByBanner Creates slices UI event from banner data
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun ErrorCrossSellComponent(
    modifier: Modifier = Modifier,
    uiState: ConfirmState.Success,
    viewModel: CaldaRioViewModel,
    onEvent: (RecapAction) -> Unit,
    onSlicesEvent: (ClickAction) -> Unit,
    createSlicesUIEventByBanner: (CountdownBannerModel, RedirectionType) -> ClickAction?,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The starting height is the full screen height in pixels, converted to dp with the current
    // density. Until the content reports its own height, the blurred background therefore covers
    // the whole screen. For example, 2400 px at density 3.0 gives 800 dp.
    val initialHeight = with(density) { context.resources.displayMetrics.heightPixels.toDp() }
    // Holds the height last reported by the content. It is remembered without keys, so it survives
    // recomposition but starts again from the screen height if this composable leaves and
    // re-enters composition.
    var dynamicErrorViewHeightDP by remember { mutableStateOf(initialHeight) }
    // Each new target is reached over 1000 ms instead of jumping, so the background image resizes
    // smoothly whenever the content reports a different height.
    val animatedErrorViewHeightDP by animateDpAsState(
        animationSpec = tween(durationMillis = 1000),
        targetValue = dynamicErrorViewHeightDP,
        label = "animatedHeight",
    )

    // The same model decides whether anything is shown (isInWelriLia) and supplies the error
    // message content (welriLia).
    val errorWelriLiaUIModel = uiState.uiModel
    // This is null until the purse flow emits, and the top bar receives that null as is.
    val purseAmount by viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null)

    val scrollState = rememberScrollState()
    // This stays null until the content reports its height, so the header colors are first
    // computed with a null height.
    val backgroundStateValue = remember { mutableStateOf<Float?>(null) }
    // The same 80 dp serves as the top bar height, the toolbar height for the header color
    // computation, the error message's top padding and the horizontal content padding on
    // non-compact windows.
    val purseHeight = 80.dp
    // This is recomputed on each recomposition from the scroll position and the measured content
    // height, and its colors are handed to the top bar.
    val headerContentUiModel = getHeaderDynamicBackgroundColor(
        scrollState = scrollState,
        heightPx = backgroundStateValue.value,
        toolbarHeight = purseHeight,
    )

    // The cast requires LocalContext to be an Activity, because the window size class is
    // calculated from that Activity.
    val isCompactWindow = calculateWindowSizeClass(context as Activity).widthSizeClass.isCompactWindow()
    // Non-compact windows indent the content by 80 dp on each side, while compact windows use no
    // horizontal padding.
    val contentHorizontalPadding = if (!isCompactWindow) purseHeight else 0.dp

    Box(contentAlignment = Alignment.TopStart) {
        // Nothing here, including the top bar, appears until isInWelriLia is true; from then on
        // everything fades in over 450 ms.
        AnimatedVisibility(visible = errorWelriLiaUIModel.isInWelriLia, enter = fadeIn(tween(durationMillis = 450))) {
            // The caller's modifier applies to this scrolling container, and its scrollState is
            // the same one the header colors read, so scrolling this box changes the top bar
            // colors.
            Box(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colors.background)
                        .verticalScroll(scrollState),
                contentAlignment = Alignment.Center,
            ) {
                // Because visible is fixed to true, this only adds a fade-in on entry. The -24 dp
                // offset shifts the background and content upward.
                AnimatedVisibility(
                    visible = true,
                    modifier = Modifier.offset(y = (-24).dp),
                    enter = fadeIn(tween(durationMillis = 450)),
                ) {
                    // Blur modifier is only supported from Android 12
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // The image is 40 dp taller than the animated content height, blurred by
                        // 90 dp and drawn at half opacity. Below Android 12, no background image
                        // is drawn at all.
                        DrawableImage(
                            Modifier
                                .fillMaxWidth()
                                .height(animatedErrorViewHeightDP + 40.dp)
                                .blur(90.dp, 90.dp)
                                .alpha(0.5f),
                            R.drawable.error_background,
                            ContentScale.Crop,
                        )
                    }
                    // The content is rendered in its cross-sell form, and the error message is
                    // passed in as a slot lambda.
                    BetConfirmSuccessContent(
                        Modifier.padding(horizontal = contentHorizontalPadding),
                        errorWelriLiaUIModel,
                        // Keeps the header background state and the animated height in sync with the content height
                        remember(density) {
                            { height: Dp ->
                                backgroundStateValue.value = with(density) { height.toPx() }
                                // Changing this value retargets the height animation, so a
                                // reported height of 600 dp makes the background grow to 640 dp
                                // over one second.
                                dynamicErrorViewHeightDP = height
                            }
                        },
                        viewModel,
                        onEvent,
                        onSlicesEvent,
                        {
                            // The 80 dp top padding keeps the message below the top bar, which is
                            // drawn over the content.
                            ErrorMessage(
                                Modifier.padding(top = purseHeight),
                                errorWelriLiaUIModel.welriLia,
                                onEvent,
                            )
                        },
                        isCrossSell = true,
                        createSlicesUIEventByBanner = createSlicesUIEventByBanner,
                    )
                }
            }
            // This sits outside the scrolling box and is aligned to the top-start corner, so the
            // bar stays fixed while the content scrolls beneath it.
            AnimatedVisibility(
                visible = true,
                modifier = Modifier.align(Alignment.TopStart),
                enter = fadeIn(tween(durationMillis = 450)),
            ) {
                // The purse is always shown, even while purseAmount is still null, and both the
                // close and purse clicks are forwarded to onEvent as RecapAction events.
                BetConfirmTopBar(
                    backgroundColor = headerContentUiModel.background,
                    icon = Icons.Default.Close,
                    height = purseHeight,
                    purseAmount = purseAmount,
                    isPurseVisible = true,
                    closeIconColor = headerContentUiModel.closeBackgroundColor,
                    purseButtonBackgroundColor = headerContentUiModel.purseBackgroundColor,
                    createBetTextColor = headerContentUiModel.purseTextColor,
                    onCloseClick = { onEvent(RecapAction.CloseBet) },
                    onPurseClick = { onEvent(RecapAction.PurseClick) },
                )
            }
        }
    }
}
