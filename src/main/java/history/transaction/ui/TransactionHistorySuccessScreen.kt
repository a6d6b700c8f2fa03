/*
 * Lays out the loaded transactions as a centered lazy vertical list with a divider between
 * neighbouring rows. How much height the list takes depends on the window's width class.
 */
package history.transaction.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.Spacing
import app.ui.component.TransactionHistoryItem
import app.banner.WindowSizeClass
import app.ui.component.dividerMaxWidthComponent
import app.banner.rememberWindowSize
import purse.model.LoadedState

@Composable
fun TransactionHistorySuccessScreen(uiState: LoadedState) {
    val widthSizeClass = rememberWindowSize().width
    // Compact windows use the full height, while Medium and Expanded use 80 percent, so
    // fillMaxHeight(0.8f) takes 80 percent of the height the parent offers.
    val fillScreenPartMaxHeight = when (widthSizeClass) {
        WindowSizeClass.Compact -> 1f
        WindowSizeClass.Medium -> 0.8f
        WindowSizeClass.Expanded -> 0.8f
    }
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(fillScreenPartMaxHeight),
        horizontalAlignment = Alignment.CenterHorizontally,
        contentPadding = PaddingValues(Spacing.space16.dp)
    ) {
        // The index is needed for the last-row check: with three items lastIndex is 2, so dividers
        // follow rows 0 and 1 only, and an empty list draws no rows and no dividers.
        itemsIndexed(
            items = uiState.items,
        ) { index, item ->
            TransactionHistoryItem(item = item)
            // No divider after the last item
            if (index != uiState.items.lastIndex) {
                dividerMaxWidthComponent()
            }
        }
    }
}
