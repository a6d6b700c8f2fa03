/*
 * Lays out the onboarding carousel as a column: a pager filling the free height, its indicator, a
 * spacer and the bottom buttons of the current page. The pager state is owned by the caller; this
 * screen reads currentPage both to report swipes and to pick the page whose buttons are shown.
 * Page bodies come from pageContent by index.
 */
package onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.onboarding.OnBoardingPage
import app.ui.component.WormPagerIndicatorComponent
import app.ui.spacer.VerticalSpacer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

/**
 * The onboarding carousel: the pages, their indicator and the buttons of the current page.
 * onSwipeTo gets each new page index the pager settles on (not the first one). The buttons do
 * nothing while useNextButton is false.
 */
@Composable
fun OnBoardingScreen(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    pages: List<OnBoardingPage>,
    onEndClick: () -> Unit,
    onSkipClick: (OnBoardingPage) -> Unit,
    onSwipeTo: (Int) -> Unit,
    useNextButton: Boolean,
    pageContent: @Composable (Int) -> Unit,
) {
    // Keyed on pagerState, so the collection restarts only when the caller passes a new state.
    LaunchedEffect(pagerState) {
        // drop(1) skips the page already shown when collection starts; e.g. starting on 0, swiping
        // to 1 and back calls onSwipeTo(1), then onSwipeTo(0).
        snapshotFlow { pagerState.currentPage }
            .distinctUntilChanged()
            .drop(1)
            .collect { onSwipeTo(it) }
    }
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            state = pagerState
        ) { index ->
            pageContent(index)
        }

        WormPagerIndicatorComponent(
            pagerState = pagerState,
            pageCount = pages.size
        )

        VerticalSpacer(24.dp)

        // pages needs an entry for every index the pager can reach, as currentPage indexes it
        // directly.
        val page = pages[pagerState.currentPage]
        // When useNextButton is false, both callbacks are null.
        OnBoardingBottomComponent(
            modifier = Modifier.padding(bottom = 32.dp),
            type = page,
            onPrimaryClick = if (useNextButton) onEndClick else null,
            onSecondaryClick = if (useNextButton) {
                { onSkipClick(page) }
            } else {
                null
            },
        )
    }
}
