/*
 * Lays out an onboarding choice header from the ui model: a picture in a fixed frame, then a
 * centred block with an optional subtitle, a title and a description. The two parts sit in
 * separate AnimatedVisibility wrappers driven by the one visible flag, so they show and hide
 * together and each enters over 500 ms. Only the picture also fades in. The outer column stacks
 * both parts from the top and centres them within whatever size the caller's modifier gives.
 */
package onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding.OnBoardingChoiceUiModel
import app.theme2.AppTypography
import app.theme2.GradientSet
import app.theme2.HeroGradientHolder
import app.ui.spacer.VerticalSpacer
import app.ui.text.stringTextComponent

@Composable
fun OnBoardingChoiceHeaderComponent(
    modifier: Modifier = Modifier,
    uiModel: OnBoardingChoiceUiModel,
    visible: Boolean = true
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The Boolean overload starts its transition at the first value it receives, so with the
        // default true the content shows at once with no entry animation; a caller must pass false
        // and then true to play it.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn(
                initialAlpha = 0f,
                animationSpec = tween(500)
            ) + slideInVertically(
                animationSpec = tween(500),
                initialOffsetY = { 250 }
            ),
        ) {
            // Fixed 234 x 246 dp frame, the same size OnBoardingHeaderComponent uses, so the
            // image fills it.
            Box(
                modifier = Modifier
                    .width(234.dp)
                    .height(246.dp),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = painterResource(uiModel.getImage()),
                    contentDescription = null,
                )
            }
        }
        // Same 500 ms, 250 px slide as the picture but with no fade, so the text is opaque while
        // it moves; the offset lambda ignores the measured height, so a 600 px block starts 250 px
        // below its place, not a full height below.
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(
                animationSpec = tween(500),
                initialOffsetY = { 250 }
            ),
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Keeps 40 dp between the picture and the first line of text, as
                // OnBoardingHeaderComponent does; when the subtitle is null the title follows
                // straight after this gap.
                VerticalSpacer(40.dp)

                // Optional label shown above the title
                uiModel.getSubtitle()?.let { label ->
                    stringTextComponent(
                        text = label.asString(),
                        color = GradientSet.gradientSecondary.colorA,
                        textAlign = TextAlign.Center,
                        style = AppTypography().body,
                    )
                }

                stringTextComponent(
                    text = uiModel.getTitle().asString(),
                    color = HeroGradientHolder.heroGradient.colorA,
                    textAlign = TextAlign.Center,
                    style = AppTypography().title,
                )
                VerticalSpacer(16.dp)
                stringTextComponent(
                    text = uiModel.getDescription().asString(),
                    color = GradientSet.gradientPrimary.colorA,
                    textAlign = TextAlign.Center,
                    style = AppTypography().body,
                )
            }
        }
    }
}
