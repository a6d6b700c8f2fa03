/*
 * Draws a static placeholder of a catalog screen while content loads. It shows a search bar, a
 * title with an underline and seven card shapes in a lazy grid. The grid's column count and the
 * search bar's width both follow the width class from rememberWindowSize. One ThemedColor built
 * from two GameColors tones is created per call and passed down to every private placeholder, so
 * all shapes share its resolved color. Each card's footer uses its own second tone pair.
 */
package app.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import app.theme2.GameColors
import app.theme2.ThemedColor

@Composable
fun ShimmerCatalogLoaderComponent(modifier: Modifier = Modifier) {
    val windowSize = rememberWindowSize()

    val shimmerColor = ThemedColor(
        light = GameColors.toneP0,
        dark = GameColors.toneQ0,
    )
    // Compact width gives 2 columns and every other class gives 4. The header items reuse this
    // count as their span, so each one fills a whole row.
    val gridCols = when (windowSize.width) {
        WindowSizeClass.Compact -> 2
        else -> 4
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(gridCols),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // This fraction goes to fillMaxWidth. On Compact the bar fills the row; on wider windows
        // it takes 60% of it.
        val searchLineWidth = when (windowSize.width) {
            WindowSizeClass.Compact -> 1f
            else -> 0.6f
        }
        // Header rows span every column of the grid.
        item(span = { GridItemSpan(gridCols) }) {
            SearchShimmerComponent(
                modifier = Modifier.fillMaxWidth(searchLineWidth),
                shimmerColor,
            )
        }
        // This spacer and the one after the title are full-row items, so they add 24dp of vertical
        // space rather than sitting in a single cell.
        item(span = { GridItemSpan(gridCols) }) {
            Spacer(Modifier.height(24.dp))
        }
        item(span = { GridItemSpan(gridCols) }) {
            TitleShimmerComponent(color = shimmerColor)
        }
        item(span = { GridItemSpan(gridCols) }) {
            Spacer(Modifier.height(24.dp))
        }
        // The seven cards take one cell each. With 2 columns that makes four rows, the last
        // holding one card; with 4 columns it makes two rows, the second holding three.
        items(7) {
            CarouselItemShimmerComponent(color = shimmerColor)
        }
    }
}

@Composable
private fun TitleShimmerComponent(
    modifier: Modifier = Modifier,
    color: ThemedColor,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This is a 120x32 rounded pill. Below it, after an 8dp top padding, sits a 40x2 unrounded
        // underline bar.
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(32.dp)
                .background(
                    color.get(),
                    RoundedCornerShape(24.dp),
                ),
        )
        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .width(40.dp)
                .height(2.dp)
                .background(
                    color.get(),
                ),
        )
    }
}

@Composable
private fun SearchShimmerComponent(
    modifier: Modifier = Modifier,
    color: ThemedColor,
) {
    // The caller's modifier goes to the inner Box rather than the Row, so the width fraction sizes
    // the bar itself.
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = modifier
                .height(40.dp)
                .background(
                    color.get(),
                    RoundedCornerShape(24.dp),
                ),
        )
    }
}

@Composable
private fun CarouselItemShimmerComponent(
    modifier: Modifier = Modifier,
    color: ThemedColor,
) {
    // Padding comes before background, so the 8dp top gap stays unfilled. BottomCenter alignment
    // pins the footer to the bottom of the 240dp card.
    Box(
        modifier = modifier
            .padding(top = 8.dp)
            .height(240.dp)
            .background(
                color.get(),
                RoundedCornerShape(8.dp),
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The footer reuses the card's modifier, so anything a caller passes is applied to both
        // the card and the footer. It is also filled with a different tone pair, and only its
        // bottom corners are rounded to match the card.
        Column(
            modifier =
                modifier
                    .height(72.dp)
                    .fillMaxWidth()
                    .background(
                        ThemedColor(GameColors.toneC, GameColors.toneQ2).get(),
                        RoundedCornerShape(
                            bottomEnd = 8.dp,
                            bottomStart = 8.dp,
                        ),
                    ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // These are two text-line placeholders, 56dp and 104dp wide, each inset 8dp from the
            // start edge.
            Box(
                modifier =
                    Modifier
                        .padding(
                            start = 8.dp,
                            top = 16.dp,
                        ).width(56.dp)
                        .height(16.dp)
                        .background(
                            color.get(),
                            RoundedCornerShape(24.dp),
                        ),
            )
            Box(
                modifier =
                    Modifier
                        .padding(
                            start = 8.dp,
                            top = 4.dp,
                            bottom = 16.dp,
                        ).width(104.dp)
                        .height(24.dp)
                        .background(
                            color.get(),
                            RoundedCornerShape(24.dp),
                        ),
            )
        }
    }
}
