package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * An image loaded from [url], scaled with [contentScale]. [placeholder] shows while it loads and
 * stays when the load fails.
 */
@Composable
fun RemoteImage(
    modifier: Modifier,
    url: String,
    contentScale: ContentScale,
    contentDescription: String?,
    placeholder: Painter,
) {
    AsyncImage(
        model = url,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = placeholder,
        error = placeholder,
        contentScale = contentScale,
    )
}
