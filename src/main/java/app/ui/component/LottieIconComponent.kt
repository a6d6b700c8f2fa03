/*
 * Plays a small raw-resource Lottie animation tinted with one themed colour. The model supplies
 * the resource id, whether it plays and how many iterations run. The colour is resolved on each
 * composition and applied to every layer through a dynamic colour-filter property, so it replaces
 * the animation's own colours.
 */
package app.ui.component

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import app.banner.LottieIconUIModel
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty
import com.airbnb.lottie.value.LottieFrameInfo

@Composable
fun LottieIconComponent(model: LottieIconUIModel) {
    val iterations = model.iterations
    val color = model.color.get()
    // "**" matches every layer of the animation
    val keyPath = arrayOf("**")
    val property: ColorFilter = LottieProperty.COLOR_FILTER
    // Keyed on color, so the callback is rebuilt only when the resolved colour changes. SRC_ATOP
    // paints the colour only where a layer already has pixels, which keeps each shape's outline.
    val value = remember<(LottieFrameInfo<ColorFilter>) -> ColorFilter>(
        key1 = color,
        calculation = {
            { _ ->
                PorterDuffColorFilter(
                    color.toArgb(),
                    PorterDuff.Mode.SRC_ATOP
                )
            }
        }
    )

    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = property,
            keyPath = *keyPath,
            callback = value
        )
    )

    // The composition loads asynchronously and is null until it is ready, and LottieAnimation
    // draws nothing in the meantime.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(model.lottieAnimationResId))

    LottieAnimation(
        composition = composition,
        modifier = Modifier.size(20.dp),
        isPlaying = model.needAnimation,
        iterations = iterations,
        dynamicProperties = dynamicProperties
    )
}
