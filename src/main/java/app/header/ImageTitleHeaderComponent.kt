package app.header

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.exclude
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.banner.LeftActionModel
import app.banner.PurseModel
import app.icons.DesignIcons
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Header whose title is an image loaded from [headerImageRequest]. The bar's background colour,
 * the back arrow's colour (both ARGB values) and the elevation come from the caller, which can
 * change them as its content scrolls. [replayManager] is drawn right under the bar and stays there
 * while the content scrolls; content must apply its PaddingValues.
 */
@Composable
fun TopAppBar(
    purseModel: PurseModel,
    headerImageRequest: ImageRequest,
    backgroundColor: Long,
    titleColor: Long,
    elevation: Float,
    onClickBack: () -> Unit,
    onClickPurse: () -> Unit,
    replayManager: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    // As in the logo header, only the non-status system bars pad the layout: the bar draws its
    // own status-bar spacer.
    Scaffold(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.systemBars.exclude(WindowInsets.statusBars)),
        topBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                showBaseAppBar(
                    modifier = Modifier.fillMaxWidth(),
                    leftActionModel = LeftActionModel(
                        leftActionIcon = DesignIcons.back,
                        leftActionColor = Color(titleColor)
                    ),
                    purseModel = purseModel,
                    onBackClick = onClickBack,
                    onPurseClick = onClickPurse,
                    elevation = elevation.dp,
                    color = Color(backgroundColor)
                ) {
                    AsyncImage(
                        model = headerImageRequest,
                        contentDescription = null,
                        modifier = Modifier.height(30.dp),
                        contentScale = ContentScale.FillHeight
                    )
                }
                replayManager()
            }
        },
        content = content
    )
}
