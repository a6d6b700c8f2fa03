package app.ui.component

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.rememberLottieDynamicProperties
import com.airbnb.lottie.compose.rememberLottieDynamicProperty

/**
 * Plays the Lottie animation stored in the raw resource [rawRes], [iterations] times
 * (LottieConstants.IterateForever or Int.MAX_VALUE loop it). A [color] tints every layer of the
 * animation; without it the animation keeps its own colors.
 */
@Composable
fun LottieImageComponent(
    modifier: Modifier = Modifier,
    @RawRes rawRes: Int,
    iterations: Int = 1,
    color: Color? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    val tint = color?.let { PorterDuffColorFilter(it.toArgb(), PorterDuff.Mode.SRC_ATOP) }
    val dynamicProperties = rememberLottieDynamicProperties(
        rememberLottieDynamicProperty(
            property = LottieProperty.COLOR_FILTER,
            value = tint,
            "**",
        )
    )
    LottieAnimation(
        composition = composition.value,
        modifier = modifier,
        iterations = iterations,
        contentScale = contentScale,
        dynamicProperties = if (tint != null) dynamicProperties else null,
    )
}
