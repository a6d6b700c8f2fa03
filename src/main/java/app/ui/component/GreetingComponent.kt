/*
 * Draws a fixed-size greeting card: a looping Lottie animation fills the box, and a centred column
 * with a bold title and a smaller message sits on top of it, with each text colour chosen for the
 * light or dark theme.
 */
package app.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.GreetingUIModel
import app.ui.text.stringTextComponent as DesignText
import theme.AdaptiveColor
import theme.BrandColors
import theme.NeutralColors

@Composable
fun GreetingComponent(
    modifier: Modifier = Modifier,
    uiModel: GreetingUIModel,
) {
    // The caller's modifier applies only to the outer box; this fixed 280x152 size is shared by
    // the box, the animation and the column, so anything the caller passes (padding, for example)
    // is applied once.
    val boxModifier = Modifier.width(280.dp).height(152.dp)
    Box(modifier = modifier.then(boxModifier)) {
        // Drawn first, so the text column drawn after it sits on top. Int.MAX_VALUE iterations
        // make the animation repeat for as long as it is shown.
        LottieImageComponent(boxModifier, uiModel.lottieResId, iterations = Int.MAX_VALUE)
        // wrapContentSize inside the fixed size lets the column take only the height of its texts
        // and be centred in the 280x152 area, rather than starting at its top.
        Column(
            modifier = boxModifier.align(Alignment.Center).wrapContentSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title uses the primary brand colour in the light theme and the secondary one in
            // the dark theme.
            DesignText(
                text = uiModel.title.asString(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = AdaptiveColor(light = BrandColors.primary.main, dark = BrandColors.secondary.main).resolve(),
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(8.dp))
            DesignText(
                text = uiModel.message.asString(),
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                color = AdaptiveColor(light = NeutralColors.black, dark = NeutralColors.white).resolve(),
                textAlign = TextAlign.Center,
            )
        }
    }
}
