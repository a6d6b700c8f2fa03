package app.tabs

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GameColors
import app.theme2.ThemedColor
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
        // The row straddles the lower edge of the game's band: it lies on the page's surface.
        backgroundColor = ThemedColor(GameColors.surface, GameColors.surfaceDark).get(),
    ) {
        tabs.forEachIndexed { index, tab ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { onTabClick(index) },
                // The labels take the page's text colours (the game's secondary colour is a pale
                // tint), the selected one the darker.
                text = {
                    TextComponent(
                        text = tab.label,
                        color = if (pagerState.currentPage == index) ThemedColor(GameColors.textPrimary, GameColors.textPrimaryDark)
                        else ThemedColor(GameColors.textSecondaryLight, GameColors.textSecondaryDark),
                    )
                },
            )
        }
    }
}
