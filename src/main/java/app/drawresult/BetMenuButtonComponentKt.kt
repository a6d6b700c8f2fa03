/*
 * Renders a tappable bet menu button whose Lottie icon animates for about one second after a tap,
 * with a text label placed below or beside the icon. The public composable reads the window width
 * class from the hosting Activity and picks either a compact square layout or a wider pill layout,
 * passing the same model and callback to both. Each layout keeps its own saveable shown flag. A
 * click sets the flag and calls the caller's onClick, the icon animates while the flag is true,
 * and a delayed effect clears it.
 */
package app.drawresult

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ext2.isCompactWindow
import app.banner.LottieIconUIModel
import app.design.R
import app.ui.component.LottieIconComponent
import app.ui.text.stringTextComponent
import kotlinx.coroutines.delay
import ui.bet.BetMenuButtonUIModel

/**
 * The LocalContext must be an Activity, because the cast throws otherwise. The width class is
 * recalculated when the window configuration changes, so the same button can switch between phone
 * and tablet forms.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun BetMenuButtonComponent(
    model: BetMenuButtonUIModel,
    onClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.Top,
    ) {
        val context = LocalContext.current
        // Only the width class decides the branch; the window height plays no part.
        if (isCompactWindow(
                calculateWindowSizeClass(context as Activity).widthSizeClass
            )
        ) {
            PhoneBetMenuButtonComponent(betMenuButtonUIModel = model, onClick = onClick)
        } else {
            TabletBetMenuButtonComponent(betMenuButtonUIModel = model, onClick = onClick)
        }
    }
}

@Composable
private fun PhoneBetMenuButtonComponent(
    betMenuButtonUIModel: BetMenuButtonUIModel,
    onClick: () -> Unit,
){
    Surface(shape = RoundedCornerShape(10.dp), elevation = 4.dp) {
            // rememberSaveable keeps the flag across Activity recreation. If recreation happens
            // mid-animation, the flag comes back true, the effect enters composition again and
            // waits a fresh full second.
            var shown by rememberSaveable { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .size(76.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(MaterialTheme.colors.surface)
                    .clickable(
                        onClick = {
                            shown = true
                            onClick()
                        }
                    )
            ){
                // The icon fills the top 52dp of the 76dp square, which leaves the bottom strip
                // for the label.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .width(76.dp)
                        .height(52.dp),
                    contentAlignment = Alignment.Center
                ) {
                    LottieIconComponent(
                        model = LottieIconUIModel(
                            color = betMenuButtonUIModel.gamePrimaryColor,
                            needAnimation = shown,
                            lottieAnimationResId = betMenuButtonUIModel.lottieAnimationResId,
                        ),
                    )
                }

                // Stops the animation one second after the click
                shown.run {
                    // Keyed on Unit, the effect starts only when it enters composition, that is,
                    // when shown turns from false to true. A second tap while shown is already
                    // true does not restart the delay, so the reset still comes one second after
                    // the first tap.
                    if(this) LaunchedEffect(Unit) {
                        delay(1000)
                        shown = false
                    }
                }

                // gamePrimaryColor tints both the icon and the label, so the two always share one
                // color.
                stringTextComponent(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 16.dp),
                    text = stringResource(betMenuButtonUIModel.textButtonResId),
                    color = betMenuButtonUIModel.gamePrimaryColor.toColor(),
                    fontSize = 12.sp,
                    fontFamily = FontFamily(Font(R.font.menu_button_font)),
                )
            }
    }
}

@Composable
private fun TabletBetMenuButtonComponent(
    betMenuButtonUIModel: BetMenuButtonUIModel,
    onClick: () -> Unit,
) {
    // RoundedCornerShape(50) is a percentage. On the 40dp-high box it rounds both ends fully into
    // a pill.
    Surface(shape = RoundedCornerShape(50), elevation = 4.dp) {
        var shown by rememberSaveable { mutableStateOf(false) }
        Box(
            modifier = Modifier
                .height(40.dp)
                .width(136.dp)
                .clip(RoundedCornerShape(50))
                .background(MaterialTheme.colors.surface)
                .clickable(
                    onClick = {
                        shown = true
                        onClick()
                    }
                )
        ) {
            // The icon takes the left 80dp of the 136dp width, and the label is aligned to the
            // right edge with 30dp end padding.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .width(80.dp)
                    .height(40.dp),
                contentAlignment = Alignment.Center
            ) {
                LottieIconComponent(
                    model = LottieIconUIModel(
                        color = betMenuButtonUIModel.gamePrimaryColor,
                        needAnimation = shown,
                        lottieAnimationResId = betMenuButtonUIModel.lottieAnimationResId,
                    ),
                )
            }

            // Stops the animation one second after the click
            shown.run {
                // This works the same as the phone layout: the effect exists only while shown is
                // true, so after the reset it leaves composition and the next tap starts a new
                // one-second timer.
                if (this) {
                    LaunchedEffect(Unit) {
                        delay(1000)
                        shown = false
                    }
                }
            }

            // The label uses a larger 14sp size than the phone's 12sp and is centred vertically,
            // because the icon sits beside it rather than above it.
            stringTextComponent(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 30.dp),
                text = stringResource(betMenuButtonUIModel.textButtonResId),
                color = betMenuButtonUIModel.gamePrimaryColor.toColor(),
                fontSize = 14.sp,
                fontFamily = FontFamily(Font(R.font.menu_button_font)),
            )
        }
    }
}
