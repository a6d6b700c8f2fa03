/*
 * Renders a titled carousel: an optional heading block followed by a horizontally scrolling row of
 * fixed-size tiles built from a CarouselUIModel. The window width class picks what fraction of the
 * available width the row fills. Each item becomes an editorial or game tile; tile clicks are
 * forwarded to onTileClick with a route and tracking data, and long presses on game tiles go to
 * onTileLongClick. The same horizontalPadding indents the heading and pads the row content, so the
 * first tile lines up with the title.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import banner2.GameType
import app.banner.CarouselItem as CarouselItemUIModel
import app.banner.CarouselUIModel
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import app.ui.text.AppText
import theme.Colors
import app.theme2.ThemedColor
import bet.detail.model.TileTrackingData

@Composable
fun PromotedCarousel(
    modifier: Modifier = Modifier,
    carouselUIModel: CarouselUIModel,
    onTileClick: (route: String, trackingData: TileTrackingData) -> Unit,
    onTileLongClick: (GameType, String, String) -> Unit,
    horizontalPadding: Dp
) {
    val windowWidth = rememberWindowSize().width
    // Compact windows give the row the full width, while medium and expanded ones give it 80%, so
    // 1000dp of available width yields an 800dp row.
    val ratio = when (windowWidth) {
        WindowSizeClass.Compact -> 1f
        WindowSizeClass.Medium -> 0.8f
        WindowSizeClass.Expanded -> 0.8f
    }

    // The caller's modifier is not applied to this column; it goes to the tile row below.
    Column(horizontalAlignment = Alignment.Start) {
        // Title and subtitle
        carouselUIModel.title?.let { title ->
            AppText(
                modifier = Modifier.padding(horizontal = horizontalPadding),
                text = title.asString(),
                color = ThemedColor(Colors.contentPrimary, Colors.contentInverse).resolve(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )
            // The subtitle is nested inside the title's let, so a description with no title is
            // never shown.
            carouselUIModel.description?.let { subtitle ->
                Spacer(modifier = Modifier.height(8.dp))
                AppText(
                    modifier = Modifier.padding(horizontal = horizontalPadding),
                    text = subtitle.asString(),
                    color = ThemedColor(Colors.contentSecondary, Colors.contentSecondaryInverse).resolve(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 18.sp
                )
            }
            // The divider and its spacers also sit inside the title block, so without a title the
            // row starts right at the top of the column.
            Spacer(modifier = Modifier.height(8.dp))
            // Short divider line under the title
            Box(
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .width(40.dp)
                    .height(2.dp)
                    .background(ThemedColor(Colors.divider, Colors.dividerInverse).resolve())
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // Carousel of tiles
        LazyRow(
            modifier = modifier
                .height(224.dp)
                .fillMaxWidth(ratio),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Keys are null, so items are identified by their position; item types other than
            // Edito and Game fall through to else and draw nothing. Tiles are 200dp wide inside
            // the 224dp-high row.
            items(
                items = carouselUIModel.items,
                key = null,
            ) { uiModel ->
                when (uiModel) {
                    is CarouselItemUIModel.Edito -> TileEditoComponent(
                        Modifier.width(200.dp),
                        uiModel,
                        { route, trackingData -> onTileClick(route, trackingData) }
                    )
                    is CarouselItemUIModel.Game -> TileGameComponent(
                        Modifier.width(200.dp),
                        uiModel,
                        { route, trackingData -> onTileClick(route, trackingData) },
                        onTileLongClick,
                        24.dp
                    )
                    else -> {}
                }
            }
        }
    }
}
