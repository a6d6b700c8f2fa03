/*
 * Renders the success screen shown after a bet is validated, using Compose. It layers an animated
 * background whose height starts at the full screen height and then follows the height reported by
 * the success content. The game shape and the title share one vertical offset that slides from
 * mid-screen up to just below the toolbar once uiModel.isTerminated turns true. Two timers drive
 * the events: after 2.5 s ValidateStepTerminated is sent and the content may fade in, and about 3
 * s after that AppReview is sent. An optional top bar is drawn over everything.
 */
package caldario.ui

import android.app.Activity
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.banner.CountdownBannerModel
import bet.confirm.component.CaldaRioTextInProgressAnimation as AnimatedTitle
import component.BetConfirmActions
import component.BetConfirmSuccessContent
import component.BetConfirmTopBar
import bet.confirm.component.GameShapeEffect as GameShapeComponent
import kotlinx.coroutines.delay
import app.ui.component.LottieImageComponent
import app.action.ConfirmUIModel
import app.action.RecapAction
import res.R
import app.home.action.ClickAction
import app.theme2.GameColors
import app.theme2.ThemedColor as ThemeColor
import app.header2.getHeaderDynamicBackgroundColor as toolbarColors
import app.redirection.RedirectionType
import app.banner.TextUIModel
import bet.confirm2.CaldaRioViewModel
import app.ext2.isCompactWindow as isCompactWidth
import kotlin.math.roundToInt

/**
 * Success screen shown after a bet is validated: an animated background, a game shape and a title
 * that slide up, then the recap content. The composable emits ValidateStepTerminated and AppReview
 * through onEvent.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun CaldaRioValidationSuccessScreen(
    modifier: Modifier = Modifier,
    headerText: String?,
    viewModel: CaldaRioViewModel,
    uiModel: ConfirmUIModel,
    onEvent: (RecapAction) -> Unit,
    onSlicesEvent: (ClickAction) -> Unit,
    createSlicesUIEventByBanner: (CountdownBannerModel, RedirectionType) -> ClickAction?,
) {
    val context = LocalContext.current
    val density = LocalDensity.current

    // Get screen height in pixels
    val screenHeightPx = context.resources.displayMetrics.heightPixels
    // The same scroll state drives the scrollable column and the toolbar color calculation, so the
    // header colors change as the user scrolls the content.
    val scrollState = rememberScrollState()
    // The inset heights are added to the background height so that the background also covers the
    // space behind the system bars.
    val statusBarHeight = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
    val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    // Height reported by the success content in pixels, null until it has been measured
    val headerHeight = remember { mutableStateOf<Float?>(null) }
    val toolbarHeight = 80.dp
    // Until the content reports its height, headerHeight is null, and toolbarColors receives that
    // null.
    val colors = toolbarColors(scrollState, headerHeight.value, toolbarHeight)

    // This gives the starting background height, for example 2400 px at density 3.0 is 800 dp.
    // remember keeps this first value, so a later change of screen height does not reset
    // dynamicHeight.
    val screenHeightDp = with(density) { screenHeightPx.toDp() }
    val dynamicHeight = remember { mutableStateOf(screenHeightDp) }

    // Animate the background height towards the measured content height
    val animatedHeight by animateDpAsState(
        targetValue = dynamicHeight.value,
        animationSpec = tween(
            durationMillis = 800,
            delayMillis = 0,
            easing = LinearOutSlowInEasing,
        ),
        label = "animatedHeight"
    )

    // Becomes true once the validation animation has been shown
    val titleVisible = remember { mutableStateOf(false) }

    // calculateWindowSizeClass needs an Activity, so the cast requires this composable to be
    // hosted with an Activity as its LocalContext. Compact widths get no side padding, and all
    // other widths get 80 dp on each side.
    val horizontalPadding =
        if (isCompactWidth(calculateWindowSizeClass(context as Activity).widthSizeClass)) 0.dp else 80.dp

    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            contentAlignment = Alignment.TopCenter
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background),
                contentAlignment = Alignment.TopStart
            ) {
                // With the example numbers, 800 dp plus a 24 dp status bar plus a 48 dp navigation
                // bar gives an initial background height of 872 dp. It shrinks or grows as
                // animatedHeight follows dynamicHeight.
                Box(
                    modifier = Modifier.height(animatedHeight + statusBarHeight + navigationBarHeight),
                    contentAlignment = Alignment.TopStart
                ) {
                    Box(contentAlignment = Alignment.TopStart) {
                        // Bottom layer of the background stack, drawn before the Lottie animation
                        // and the gradient.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(GameColors.scrim)
                                .alpha(0.2f)
                        )
                        // Blur is only applied from Android 12 on
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // Int.MAX_VALUE iterations make the background animation loop for as
                            // long as the screen is shown.
                            LottieImageComponent(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .blur(90.dp, 90.dp),
                                rawRes = R.raw.validation_background,
                                contentScale = ContentScale.Crop,
                                iterations = Int.MAX_VALUE,
                            )
                        }
                        // The gradient is drawn with Hardlight blending over what the earlier
                        // layers already drew, so it tints them with the model's start and end
                        // colors instead of painting a flat overlay.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .drawWithContent {
                                    drawContent()
                                    drawRect(
                                        brush = Brush.verticalGradient(
                                            listOf(uiModel.gradientStartColor, uiModel.gradientEndColor)
                                        ),
                                        size = size,
                                        blendMode = BlendMode.Hardlight,
                                    )
                                }
                        )
                    }
                }

                // Runs once per composition entry. ValidateStepTerminated is sent before the content is
                // allowed to appear, so the event always precedes the fade-in.
                LaunchedEffect(Unit) {
                    // The 2500 ms wait is the minimum time the pending animation stays on screen
                    // before the step is reported as finished.
                    delay(2500L)
                    onEvent(RecapAction.ValidateStepTerminated)
                    titleVisible.value = true
                }

                // Both conditions are needed. The model flag alone does not show the content
                // before the 2.5 s timer has run, and the timer alone does not show it while the
                // model is not terminated.
                AnimatedVisibility(
                    visible = uiModel.isTerminated && titleVisible.value,
                    enter = fadeIn(animationSpec = tween(450)),
                ) {
                    // The height callback stores the reported height twice: in pixels for the
                    // toolbar color logic, and in dp as the new target of the 800 ms background
                    // height animation.
                    BetConfirmSuccessContent(
                        Modifier.padding(horizontal = horizontalPadding),
                        uiModel,
                        { height ->
                            headerHeight.value = with(density) { height.toPx() }
                            dynamicHeight.value = height
                        },
                        viewModel,
                        onEvent,
                        onSlicesEvent,
                        {
                            // This slot supplies the action buttons that the success content lays
                            // out.
                            BetConfirmActions(
                                isSimplified = uiModel.isSimplified,
                                onPrimaryClick = { onEvent(RecapAction.TerminatedClick) },
                                onSecondaryClick = { onEvent(RecapAction.OpenBetHistory()) },
                            )
                        },
                        2000L,
                        createSlicesUIEventByBanner = createSlicesUIEventByBanner,
                    )
                }
            }

            // This converts the dp height back to pixels, which is roughly the original
            // screenHeightPx apart from rounding, so half of it is the vertical middle of the
            // screen.
            val screenHeightOffsetPx = with(density) { screenHeightDp.toPx() }
            // At density 3.0 this is 80 × 3 + 32 × 3 = 336 px, which places the title just below
            // the toolbar.
            val titleOffsetPx = with(density) { toolbarHeight.toPx() + 32.dp.toPx() }
            // With a 2400 px screen, the shape and title sit at 1200 px while pending. When
            // isTerminated becomes true they glide up to 336 px over 1200 ms. Both composables
            // read this one value, so they always move together.
            val offsetY by animateFloatAsState(
                targetValue = if (uiModel.isTerminated) titleOffsetPx else screenHeightOffsetPx / 2,
                animationSpec = tween(durationMillis = 1200, easing = LinearOutSlowInEasing),
                label = "offsetYAnimation"
            )

            // The pending background resource is passed as the shape, and the validation
            // background resource is passed as the looping animation.
            GameShapeValidationEffectComponent(
                Modifier
                    .align(Alignment.TopCenter)
                    .offset { IntOffset(0, offsetY.roundToInt()) },
                uiModel.shapeEffectPendingBackgroundResId,
                uiModel.shapeEffectValidationBackgroundResId,
            )

            // The simplified flow uses its own title and a fixed subtitle. The full flow shows the
            // next draw date from the model as its subtitle.
            val title = if (uiModel.isSimplified) {
                TextUIModel.Res(R.string.validation_title_simplified)
            } else {
                TextUIModel.Res(R.string.validation_title)
            }
            val subtitle = if (uiModel.isSimplified) {
                TextUIModel.Res(R.string.validation_subtitle_simplified)
            } else {
                uiModel.nextDrawDate
            }
            // The title uses the same top-center anchor and the same animated offset as the game
            // shape, so it stays aligned with the shape throughout the slide.
            AnimatedTitle(
                Modifier
                    .align(Alignment.TopCenter)
                    .offset { IntOffset(0, offsetY.roundToInt()) },
                title,
                subtitle,
                ThemeColor(GameColors.textOnImage),
                fadeOut(animationSpec = tween(durationMillis = 450, easing = LinearOutSlowInEasing)),
                false,
                delayMillis = 150L,
                durationMillis = 450L,
            )
        }

        // header
        if (headerText != null) {
            // It is placed after the scrollable Box inside the outer Box, so it draws on top of
            // the scrolling content and stays fixed while the content scrolls.
            BetConfirmTopBar(
                Modifier.align(Alignment.TopStart),
                Icons.Default.Close,
                toolbarHeight,
                colors.background,
                headerText,
                uiModel.isTerminated,
                colors.closeBackgroundColor,
                colors.purseBackgroundColor,
                colors.purseTextColor,
                { onEvent(RecapAction.CloseBet) },
                { onEvent(RecapAction.PurseClick) },
            )
        }

        // The effect is keyed on titleVisible, so it starts at entry with false and restarts when
        // the 2.5 s timer sets it to true. The restart cancels the first wait before its 3 s
        // elapse. AppReview is therefore sent about 5.5 s after entry, and not at all if the
        // screen leaves composition first.
        LaunchedEffect(titleVisible.value) {
            delay(3000L)
            // This effect is used for rating prompt
            onEvent(RecapAction.AppReview)
        }
    }
}

/**
 * Shows the game shape with a looping animation on top of it, fading both in 600 ms after entry.
 * The caller controls placement through the modifier, which is applied to the AnimatedVisibility
 * wrapper.
 */
@Composable
fun GameShapeValidationEffectComponent(
    modifier: Modifier = Modifier,
    gameShape: Int,
    animationRes: Int,
) {
    val visibleState = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // The 600 ms delay starts when this composable enters composition, independently of the
        // parent's timers.
        delay(600)
        visibleState.value = true
    }
    AnimatedVisibility(
        visible = visibleState.value,
        modifier = modifier,
        enter = fadeIn(animationSpec = tween(450)),
        exit = fadeOut(animationSpec = tween(450))
    ) {
        // The -300 dp offset is added on top of any offset from the caller's modifier. For
        // example, at 336 px on a density-3.0 screen the shape's center ends up 900 px above that
        // point.
        Box(
            modifier = Modifier.offset(y = (-300).dp),
            contentAlignment = Alignment.Center
        ) {
            GameShapeComponent(resId = gameShape)
            // The animation is declared after the shape, so it draws over it, centered within the
            // same Box.
            LottieImageComponent(rawRes = animationRes, iterations = Int.MAX_VALUE)
        }
    }
}
