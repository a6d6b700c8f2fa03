/*
 * Builds a red delete strip and a card that slides horizontally over a background layer. The card
 * uses Material's swipeable modifier inside a ConstraintLayout. Three anchors map card offsets to
 * TimeCell values. While the card is away from rest, the layer behind it shows the caller's
 * revealed content. Reaching the full-width anchor fires leftSwiped and snaps the card back. An
 * optional one-time hint slides the card to the partial anchor and back.
 */
package app.ui.component

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.SwipeableState
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme2.GameColors
import app.ui.R
import kotlin.math.roundToInt
import kotlin.time.Duration

@Composable
fun DeleteCardComponent(
    onClick: () -> Unit = {},
) {
    val gameColors = GameColors
    // The padding comes before clickable, so the 24dp gap at the end is coloured but does not
    // respond to taps. The icon sits at the right edge, where a card slid left uncovers it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(gameColors.alertLight)
            .padding(end = 24.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_delete),
            contentDescription = "Supprimer",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(gameColors.toneC),
        )
    }
}


/**
 * The threshold callback defaults to 60% of the gap between anchors. actionWidth (125dp by
 * default) is passed as the fling velocity threshold, in dp per second. delay and onSwipeFinished
 * are only used when animateSwipe is true.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableActionCardComponent(
    mainCardContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    leftSwipeCardContent: @Composable () -> Unit,
    leftSwiped: () -> Unit,
    swipeableState: SwipeableState<TimeCell>,
    threshold: (TimeCell, TimeCell) -> ThresholdConfig = { _, _ ->
        FractionalThreshold(0.6f)
    },
    actionWidth: Dp = 125.dp,
    animateSwipe: Boolean = false,
    delay: Duration = Duration.ZERO,
    onSwipeFinished: () -> Unit = {},
) {
    ConstraintLayout(modifier = modifier) {
        val (item, right) = createRefs()
        // Set during the main card's composition and read by the background layer to decide
        // whether to compose leftSwipeCardContent.
        val showActions = remember { mutableStateOf(false) }
        val swipeEnabled = remember { mutableStateOf(true) }
        // Screen width in pixels, used as the leftmost anchor. For example, 360dp at density 2
        // gives 720f.
        val screenSize = with(LocalDensity.current) {
            LocalConfiguration.current.screenWidthDp.dp.toPx()
        }
        // Ancres : position de repos, ouverture partielle (72dp), puis largeur d'écran complète
        val anchors = mutableMapOf(0f to TimeCell.DEFAULT)
        // Offsets are negative because the card moves left. No positive anchor exists, so dragging
        // right stops at 0. At density 2 the anchors are 0, -144f and -720f.
        anchors[-with(LocalDensity.current) { 72.dp.toPx() }] = TimeCell.PARTIAL_LEFT
        anchors[-screenSize] = TimeCell.LEFT

        // --- Contenu révélé par le swipe ---
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(right) {
                    // With fillToConstraints, the revealed layer always matches the height of the
                    // sliding card.
                    top.linkTo(item.top)
                    bottom.linkTo(item.bottom)
                    height = Dimension.fillToConstraints
                },
        ) {
            if (showActions.value) {
                leftSwipeCardContent()
            }
        }

        // --- Carte de contenu principal, qui glisse ---
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .offset {
                    // The offset is read inside the lambda, so drag updates move the card in the
                    // layout phase.
                    IntOffset(swipeableState.offset.value.roundToInt(), 0)
                }
                .swipeable(
                    state = swipeableState,
                    anchors = anchors,
                    orientation = Orientation.Horizontal,
                    enabled = swipeEnabled.value,
                    thresholds = threshold,
                    velocityThreshold = actionWidth,
                )
                .constrainAs(item) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            color = MaterialTheme.colors.background,
        ) {
            // Swipe complet : on notifie puis on ramène la carte à sa place
            if (swipeableState.currentValue == TimeCell.LEFT && !swipeableState.isAnimationRunning) {
                // Keyed on the state, so it starts once when the card has settled at LEFT after
                // its animation ends.
                LaunchedEffect(swipeableState) {
                    leftSwiped()
                    // Dragging is disabled during the snap back to rest, then re-enabled.
                    swipeEnabled.value = false
                    swipeableState.snapTo(TimeCell.DEFAULT)
                    swipeEnabled.value = true
                }
            }
            // This is true for any nonzero offset, including the partial position, so the revealed
            // content stays composed while the card is away from rest.
            showActions.value = swipeableState.offset.value != 0f
            mainCardContent()

            if (animateSwipe) {
                // The flag is saveable, so the hint runs once and does not repeat after the state
                // is restored.
                var animationPlayed by rememberSaveable { mutableStateOf(true) }
                if (animationPlayed) {
                    LaunchedEffect(Unit) {
                        // The default delay is Duration.ZERO, so the hint starts immediately.
                        kotlinx.coroutines.delay(delay)
                        // The hint takes two one-second animations: out to the 72dp anchor, then
                        // back to rest.
                        swipeableState.animateTo(
                            TimeCell.PARTIAL_LEFT,
                            tween(durationMillis = 1000)
                        )
                        swipeableState.animateTo(
                            TimeCell.DEFAULT,
                            tween(durationMillis = 1000)
                        )
                        // onSwipeFinished is called only after both animations complete.
                        animationPlayed = false
                        onSwipeFinished()
                    }
                }
            } else {
                LaunchedEffect(Unit) {
                    // A zero-length tween settles the card at rest on first composition when no
                    // hint is requested.
                    swipeableState.animateTo(TimeCell.DEFAULT, tween(durationMillis = 0))
                }
            }
        }
    }
}
