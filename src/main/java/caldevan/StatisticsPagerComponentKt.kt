/*
 * Shows one image per StatisticsTab, in two layouts. The phone layout is a snapping horizontal
 * pager driven by a caller-owned PagerState. The page next to the current one stays partly visible
 * and is dimmed and squashed by how far it is from the current position. A worm indicator under
 * the pager tracks the same state. The tablet layout shows every image side by side in a row that
 * the user cannot scroll.
 */
package caldevan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.PagerSnapDistance
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import app.ui.component.WormPagerIndicatorComponent
import statistics.home.StatisticsTab
import kotlin.math.absoluteValue

/**
 * The pager's page count comes from pagerState, while images are looked up in explanationTypes by
 * page index. The state must therefore report no more pages than the array holds, or the lookup
 * goes out of bounds.
 */
@Composable
fun StatisticsPagerComponent(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    explanationTypes: Array<StatisticsTab>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 32 dp content padding leaves room for the pages on either side to show. atMost(0)
        // allows no extra pages on a fling, so a fast swipe moves at most one page.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 32.dp),
            flingBehavior = PagerDefaults.flingBehavior(
                state = pagerState,
                pagerSnapDistance = PagerSnapDistance.atMost(0)
            )
        ) { page ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(explanationTypes[page].image).build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxWidth()
                    .height(280.dp)
                    .graphicsLayer {
                        // Layer values shrink as the page moves away from the current position
                        val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
                        // Alpha example: on current page 2 with offset fraction 0.25, page 3 gets
                        // pageOffset |2-3+0.25| = 0.75. The lerp fraction is 1-0.75 = 0.25, so
                        // alpha = 0.5+0.5*0.25 = 0.625. Any offset of 1 or more is clamped, so
                        // pages further away stay at 0.5.
                        alpha = (
                            lerp(
                                0.5f,
                                1f,
                                1f - pageOffset.coerceIn(0f, 1f)
                            )
                        )
                        // Only the height shrinks, not the width. With the same 0.75 offset,
                        // scaleY = 0.85+0.15*0.25 = 0.8875, and it never falls below 0.85.
                        scaleY = (
                            lerp(
                                0.85f,
                                1f,
                                1f - pageOffset.coerceIn(0f, 1f)
                            )
                        )
                    }
            )
        }
        // The indicator reads the same pagerState, so it follows swipes without any extra wiring.
        WormPagerIndicatorComponent(
            modifier = Modifier.padding(top = 24.dp),
            pagerState = pagerState,
            pageCount = pagerState.pageCount
        )
    }
}

@Composable
fun StatisticsPagerTabletComponent(
    modifier: Modifier = Modifier,
    explanationTypes: Array<StatisticsTab>
) {
    // Scrolling is turned off, so the row only works if every 248 dp image plus its 16 dp of
    // padding fits the available width. Any overflow cannot be reached.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
        userScrollEnabled = false
    ) {
        // Every tab is shown at the same time, in array order. An empty array gives an empty row.
        items(explanationTypes.size) { index ->
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(explanationTypes[index].image).build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .width(248.dp)
                    .height(280.dp)
            )
        }
    }
}
