/*
 * Adapts the header arguments to showBaseAppBar, passing backgroundColor on as color and giving it
 * an image built from navigationIconRes as its trailing lambda.
 */
package app.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner.LeftActionModel
import app.banner.PurseModel

/**
 * elevation is nullable and passed on unchanged, and backgroundColor defaults to the theme's
 * surface colour.
 */
@Composable
fun renderTopAppBar(
    modifier: Modifier,
    leftActionModel: LeftActionModel,
    navigationIconRes: Int,
    purseModel: PurseModel,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    elevation: Dp? = null,
    backgroundColor: Color = MaterialTheme.colors.surface
) {
    showBaseAppBar(
        modifier = modifier,
        leftActionModel = leftActionModel,
        purseModel = purseModel,
        onBackClick = onBackClick,
        onPurseClick = onPurseClick,
        elevation = elevation,
        color = backgroundColor
    ) {
        // FillHeight scales the drawable to the 30dp height, and its width follows the aspect
        // ratio.
        Image(
            painter = painterResource(id = navigationIconRes),
            contentDescription = "",
            modifier = Modifier.height(30.dp),
            contentScale = ContentScale.FillHeight
        )
    }
}
