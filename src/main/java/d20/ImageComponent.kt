package d20

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.banner.ImageSource
import coil.compose.AsyncImage

/**
 * Draws an image from a local resource, or loads it from its address. A remote image without an
 * address draws nothing.
 */
@Composable
fun ImageComponent(modifier: Modifier, image: ImageSource) {
    when (image) {
        is ImageSource.LocalImage -> Image(
            painter = painterResource(id = image.resId),
            contentDescription = null,
            modifier = modifier,
        )
        is ImageSource.RemoteImage -> AsyncImage(
            model = image.uri,
            contentDescription = null,
            modifier = modifier,
        )
    }
}
