/*
 * Draws the splash loading screen: a looping Lottie animation taken from a raw resource, plus the
 * ui model's legal mentions and the InpesComponent banner. These sit in one full-width box, with
 * the text and banner aligned to its bottom edge.
 */
package splashscreen.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.initialisation.LauncherInfoUiModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.ui.component.LauncherInfo
import splashscreen.R

@Composable
fun AppInitialisationLoadingComponent(
    modifier: Modifier = Modifier,
    uiModel: LauncherInfoUiModel,
) {
    // Both columns are laid out in this same box and placed at its bottom centre. The second
    // column is drawn last, so it lies on top of the animation column wherever the two overlap.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(40.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This spacer and the one after the animation have equal weight. They split the
            // column's leftover height evenly, so the animation stays midway inside the 40dp
            // padding.
            Spacer(modifier = Modifier.weight(1f))
            // The composition value is null until the raw resource has been parsed, so nothing is
            // drawn before then. After that it repeats forever at a fixed 173 by 80 dp.
            LottieAnimation(
                composition = rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.loading_animation),
                ).value,
                modifier = Modifier
                    .width(173.dp)
                    .height(80.dp),
                iterations = LottieConstants.IterateForever,
                enableMergePaths = true,
            )
            Spacer(modifier = Modifier.weight(1f))
        }
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The legal mentions text comes straight from the ui model and uses the splash text
            // colour, the same colour the banner caption below uses.
            LauncherInfo(uiModel.legalMentions, R.color.splash_text)
            Spacer(modifier = Modifier.height(8.dp))
            InpesComponent()
        }
    }
}
