/*
 * Draws a full-width rounded card with a Lottie animation that loops across its bottom, and a
 * centered title and action button on top of it. The UI model drives three choices: the optional
 * animation resource, the background color and, through that same color, the border and text
 * color. When the model gives a background color, the card uses it with no border and inverse
 * text. Otherwise it falls back to the theme surface with a one-dp themed outline. Button clicks
 * go straight to the caller's onClick.
 */
package bet.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.component.AnimationButtonComponent
import app.ui.text.stringTextComponent
import bet.ui.model.AddFlashUIModel
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun AddFlashComponent(modifier: Modifier = Modifier, uiModel: AddFlashUIModel, onClick: () -> Unit) {
    // Stays null when the model has no animation resource id, and LottieAnimation is still called
    // with it below.
    var composition: LottieComposition? = null
    uiModel.animationResId?.let { resId ->
        composition = rememberLottieComposition(LottieCompositionSpec.RawRes(resId)).value
    }

    // A non-null background color means a filled card with no border; null means surface color
    // plus an outline.
    val color = uiModel.backgroundColor?.get()
    val container = color ?: MaterialTheme.colors.surface
    val border = if (uiModel.backgroundColor == null) {
        BorderStroke(1.0f.dp, ThemedColor(GameColors.borderLight, GameColors.borderDark).get())
    } else {
        null
    }

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        color = container,
        border = border,
    ) {
        // Max intrinsic height lets the Box take the taller of the 116 dp animation and the
        // text-and-button column, so the two overlap.
        Box(modifier = Modifier.height(IntrinsicSize.Max), contentAlignment = Alignment.Center) {
            // Pinned to the bottom and cropped to fill the width, so the animation sits behind the
            // lower part of the column.
            LottieAnimation(
                composition,
                modifier = Modifier.fillMaxWidth().height(116.dp).align(Alignment.BottomCenter),
                // loops forever
                iterations = Int.MAX_VALUE,
                contentScale = ContentScale.Crop,
            )
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                // Text color follows the same background test as the border, so it contrasts with
                // a filled background.
                val color2 = if (uiModel.backgroundColor != null) {
                    ThemedColor(GameColors.textInverse).get()
                } else {
                    ThemedColor(GameColors.textPrimary, GameColors.textInverse).get()
                }
                stringTextComponent(
                    modifier = Modifier.padding(16.dp),
                    text = uiModel.title.asString(),
                    color = color2,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                AnimationButtonComponent(uiModel = uiModel.addFlashButton, onClickSide = onClick)
                // Bottom gap under the button, matching the title's 16 dp padding.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
