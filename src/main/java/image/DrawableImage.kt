package image

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

/**
 * Draws a drawable resource, scaled into the modifier's bounds with [contentScale]. It is
 * decorative, so it has no content description.
 */
@Composable
fun DrawableImage(
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int,
    contentScale: ContentScale = ContentScale.Fit,
) {
    Image(
        painter = painterResource(id = drawableRes),
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
    )
}
