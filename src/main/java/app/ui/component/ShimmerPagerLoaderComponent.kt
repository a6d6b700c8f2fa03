/*
 * Shows six placeholder cards in a horizontal pager with uneven side padding and 8dp between
 * pages, laid out in reverse order along the scroll axis.
 */
package app.ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerPagerLoaderComponent(
    modifier: Modifier = Modifier
) {
    // The count lambda always returns 6, so the number of pages stays fixed.
    val pagerState = rememberPagerState(pageCount = { 6 })

    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        contentPadding = PaddingValues(start = 24.dp, end = 16.dp),
        pageSpacing = 8.dp,
        reverseLayout = true
    ) {
        // Each card gets a plain modifier, not the pager's own.
        ShimmerCardLoaderComponent(modifier = Modifier)
    }
}
