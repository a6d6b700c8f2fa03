package app.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui.text.TextComponent
import ui.subheader.SubHeaderTabUIModel

/**
 * Row of sub-header tabs; the selected tab follows the pager's current page. A click reports the
 * tab's index to [onTabClick] and does not move the pager itself.
 */
@Composable
fun SubHeaderTabsContainerComponent(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    tabs: List<SubHeaderTabUIModel>,
    onTabClick: (Int) -> Unit,
) {
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        backgroundColor = Color.Transparent,
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { onTabClick(index) },
                text = { TextComponent(text = tab.label, color = tab.contentColor) },
            )
        }
    }
}
