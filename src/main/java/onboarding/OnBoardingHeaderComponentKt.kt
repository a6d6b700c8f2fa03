/*
 * Draws a simpler onboarding header for an OnBoardingPage: a fixed 234 x 246 dp image, a 40 dp gap
 * and a centred title, with both the image and the title taken from resource ids on the page.
 */
package onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding.OnBoardingPage
import app.theme2.AppTypography
import app.theme2.HeroGradientHolder
import app.ui.text.stringTextComponent

/**
 * Emits its three children without a wrapping layout, so the caller's Column or other layout
 * decides how they are stacked and aligned.
 */
@Composable
fun OnBoardingHeaderComponent(
    type: OnBoardingPage
) {
    Image(
        modifier = Modifier
            .width(234.dp)
            .height(246.dp),
        painter = painterResource(type.getImageResId()),
        contentDescription = null,
    )
    Spacer(modifier = Modifier.height(40.dp))
    stringTextComponent(
        text = stringResource(type.getTitleResId()),
        color = HeroGradientHolder.heroGradient.colorA,
        textAlign = TextAlign.Center,
        style = AppTypography().title
    )
}
