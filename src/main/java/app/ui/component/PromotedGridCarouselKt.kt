/*
 * Lays out a promoted carousel as a non-scrolling grid of tiles, with an optional title block
 * above it. The column count comes from the window width class. That count and the number of items
 * set the grid's fixed height, so every row shows without scrolling. Each item becomes an
 * editorial or game tile by its type, and tile clicks and long clicks go to the caller.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.CarouselItem
import app.banner.CarouselUIModel
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.AppText as Text
import banner2.GameType
import bet.detail.model.TileTrackingData

@Composable
internal fun PromotedGridVerticalCarouselComponent(
    modifier: Modifier = Modifier,
    carouselUIModel: CarouselUIModel,
    onTileClick: (String, TileTrackingData) -> Unit,
    onTileLongClick: (gameType: GameType, gameCode: String, route: String) -> Unit
) {
    // Only the width class is read. For example, a Compact width gives 2 columns, so 5 items need
    // (5 + 1) / 2 = 3 rows.
    val windowSizeClass = rememberWindowSize().width
    val columns = when (windowSizeClass) {
        WindowSizeClass.Medium, WindowSizeClass.Expanded -> 4
        WindowSizeClass.Compact -> 2
    }
    // Every tile gets this height, and the grid height below is derived from it, so changing one
    // without the other clips or pads the grid.
    val tileHeight = 224.dp
    // Used only as the elevation of game tiles, not as a gap in the layout.
    val spacing = 16.dp

    // The grid does not scroll, so its height is fixed to hold every row
    val rows = (carouselUIModel.items.size + columns - 1) / columns
    // coerceAtLeast applies only to (rows - 1), so the gap term never goes negative. For
    // 3 rows this gives 224 * 3 + 8 * 2 = 688dp, and an empty list gives 0dp.
    val totalHeight = tileHeight * rows + 8.dp * (rows - 1)
        .coerceAtLeast(0)

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole header, including the description and the divider, appears only when a title
        // is set, so a description without a title is never shown.
        carouselUIModel.title?.let {
            Text(
                text = it.asString(),
                color = ThemedColor(GameColors.textPrimaryLight, GameColors.textPrimaryDark).get(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 24.sp
            )

            carouselUIModel.description?.let {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = it.asString(),
                    color = ThemedColor(GameColors.textSecondaryLight, GameColors.textSecondaryDark).get(),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 18.sp
                )
            }

            // The divider is a 40 by 2 dp bar between two 8dp gaps, separating the header from the
            // grid.
            Spacer(modifier = Modifier.height(8.dp))
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(2.dp)
                    .background(ThemedColor(GameColors.dividerLight, GameColors.dividerDark).get())
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        // This 8dp vertical spacing must match the 8dp gap term in totalHeight. If it were larger,
        // the fixed height would cut off the last row, because scrolling is disabled.
        LazyVerticalGrid(
            columns = GridCells.Fixed(columns),
            modifier = Modifier.height(totalHeight),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = false,
        ) {
            // Items that are neither Edito nor Game still take a grid cell and count toward rows,
            // but they draw nothing.
            items(carouselUIModel.items) { item ->
                when (item) {
                    is CarouselItem.Edito -> {
                        TileEditoComponent(
                            modifier = Modifier.height(tileHeight),
                            uiModel = item,
                            onTileClick = { route, trackingData ->
                                onTileClick(route, trackingData)
                            }
                        )
                    }

                    is CarouselItem.Game -> {
                        // Only game tiles receive the long-click callback.
                        TileGameComponent(
                            modifier = Modifier.height(tileHeight),
                            uiModel = item,
                            onTileClick = { route, trackingData ->
                                onTileClick(route, trackingData)
                            },
                            onTileLongClick = onTileLongClick,
                            elevation = spacing
                        )
                    }

                    else -> Unit
                }
            }
        }
    }
}
