/*
 * Draws a fixed-height promotional card that shows a drawable image, darkens its lower edge with a
 * gradient, and puts a labelled button at the bottom right. The caller supplies the image and two
 * separate callbacks: one for taps on the card as a whole and one for the button. The button's
 * text and colours are set here, so banners built with this function differ only in their picture.
 */
package app.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import design.R
import app.banner.BannerButtonUIModel
import app.banner.TextUIModel
import theme.BrandColors
import theme.Colors
import app.theme2.ThemedColor

@Composable
fun BannerDrawableImage(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int,
    onBannerClick: () -> Unit,
    onButtonClick: () -> Unit
) {
    // One radius is shared by the card shape and the image clip so that the picture's corners
    // match the card outline.
    val corneRadius = 16.dp
    // Tapping anywhere on the card calls onBannerClick; the caller's modifier is applied before
    // the click handler and the 220dp size.
    Card(
        modifier = modifier
            .clickable { onBannerClick() }
            .fillMaxWidth()
            .height(220.dp),
        shape = RoundedCornerShape(corneRadius)
    ) {
        // Children are stacked in declaration order, so the image is drawn first, the gradient
        // over it and the button row on top; bottom-centre alignment pins the gradient and the row
        // to the lower edge.
        Box(contentAlignment = Alignment.BottomCenter) {
            Image(
                painter = painterResource(drawableRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(corneRadius)),
                contentScale = ContentScale.FillWidth
            )

            // Gradient at the bottom of the image, behind the button
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(88.dp)
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Colors.scrim.copy(alpha = 0f),
                                Colors.scrim.copy(alpha = 0.4f)
                            )
                        )
                    )
            )

            // Button
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The button has its own click callback, separate from the card's, and its label
                // comes from a string resource.
                BannerButtonComponent(
                    uiModel = BannerButtonUIModel(
                        TextUIModel.Res(R.string.banner_button),
                        backgroundColor = ThemedColor(BrandColors.accent.main, BrandColors.base.main),
                        color = ThemedColor(Colors.contentInverse, Colors.backgroundInverse)
                    ),
                    onButtonClick = { onButtonClick() }
                )
            }
        }
    }
}
