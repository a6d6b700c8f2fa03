/*
 * Renders a titled shares section for a draw result. When showShares is true, a horizontally
 * scrolling row of filter chips, one per string in uiModel, drives a selected index that this
 * composable remembers itself. That index goes both to the optional onSelected callback and to the
 * caller-supplied shares slot, which draws the content for the chosen chip. When showShares is
 * false, a short unavailable message replaces the chips and the slot. The horizontal inset comes
 * from the window width class and is used for the title, the chip row and the message.
 */
package app.result.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import fr.taltanix.apps.maitre.R
import app.banner.WindowSize
import app.banner.WindowSizeClass
import app.theme2.FdjTheme
import app.theme2.GameColors
import app.theme2.GameTheme
import app.ui.component.TitleComponent
import app.ui.text.stringTextComponent
import component.chip.FilterChipComponent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DrawResultDetailsSharesComponent(
    modifier: Modifier = Modifier,
    theme: GameTheme,
    uiModel: List<String>,
    showShares: Boolean,
    onSelected: ((Int) -> Unit)? = null,
    windowSize: WindowSize,
    shares: @Composable (selectedIndex: Int) -> Unit,
) {
    // Compact windows get a 16dp inset and Medium or Expanded get 80dp, so the same value is
    // shared by every child below.
    val horizontalPadding = when (windowSize.width) {
        WindowSizeClass.Compact -> 16.dp
        WindowSizeClass.Medium,
        WindowSizeClass.Expanded -> 80.dp
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is drawn in both branches, so it stays visible even when shares are
        // unavailable.
        TitleComponent(
            modifier = Modifier
                .padding(horizontal = horizontalPadding),
            text = stringResource(R.string.shares_title),
            fontSize = app.ui.component.TitleSize.H3
        )

        if (showShares) {
            // This state is remembered inside the showShares branch, so it leaves the composition
            // when showShares turns false. Showing shares again starts back at index 0.
            var selectedIndex by remember { mutableStateOf(0) }
            val toneF = theme.colors.primary
            val lazyListState = rememberLazyListState()

            // With an empty uiModel the chips and their spacer are skipped, but shares is still
            // called below with index 0.
            if (uiModel.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                // Chips are shown without ripple
                CompositionLocalProvider(LocalRippleConfiguration provides null) {
                    // The interop connection passes this row's scroll events through to a
                    // View-based scrolling parent. The content padding keeps the first and last
                    // chips inset while the row still scrolls edge to edge.
                    LazyRow(
                        Modifier
                            .fillMaxWidth()
                            .nestedScroll(rememberNestedScrollInteropConnection()),
                        state = lazyListState,
                        contentPadding = PaddingValues(horizontal = horizontalPadding),
                        horizontalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // Tapping the third chip sets selectedIndex to 2 and then calls
                        // onSelected(2). On recomposition that chip alone shows as selected, and
                        // shares(2) runs.
                        itemsIndexed(items = uiModel) { index, title ->
                            val isSelected = index == selectedIndex
                            FilterChipComponent(
                                selected = isSelected,
                                label = app.banner.TextUIModel.DynamicString(title),
                                color = toneF,
                                onClick = {
                                    selectedIndex = index
                                    onSelected?.invoke(selectedIndex)
                                }
                            )
                        }
                    }
                }
            }

            Spacer(modifier = Modifier.height(16.dp))
            // The slot reads selectedIndex, so it recomposes whenever a chip changes the
            // selection.
            shares(selectedIndex)
        } else {
            // This fallback uses the inset plus 8dp of vertical padding in place of the spacers
            // used by the shares branch.
            stringTextComponent(
                modifier = Modifier.padding(horizontal = horizontalPadding, vertical = 8.dp),
                text = stringResource(R.string.shares_unavailable),
                color = FdjTheme.textColors.primary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
