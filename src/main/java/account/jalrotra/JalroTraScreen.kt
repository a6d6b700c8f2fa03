/*
 * Draws a card screen under a title header with back and purse actions, and picks its body from
 * the state: a lazy list of header, optional warning and card items on success, a loader while
 * loading, or an error view with retry. Each tap becomes a CardAction passed to onEvent, so the
 * caller handles navigation and reloading. The screen keeps no state of its own and draws whatever
 * uiState it is given.
 */
package account.jalrotra

import android.app.Activity
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.LeftActionModel
import app.ext2.isCompactWindow
import app.header.titleHeader
import app.icons.AppIcons
import app.theme2.AppTheme
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import app.ui.component.WarningMessage
import fdj.card.ui.CardAction
import fdj.card.ui.CardUIModel
import fdj.card.ui.CardUIState
import jalrotra.card.CardHeader
import jalrotra.card.CardItem

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
internal fun JalroTraScreen(
    uiState: CardUIState,
    subtitle: String?,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    onEvent: (CardAction) -> Unit,
) {
    // The title is read from the CarouselMapper.titleRes string resource, and the content lambda
    // below fills the header's body with the branch that matches uiState.
    titleHeader(
        title = stringResource(id = CarouselMapper.titleRes),
        subtitle = subtitle,
        leftActionModel = LeftActionModel(
            leftActionIcon = AppIcons.back,
            leftActionColor = AppTheme.textColors.primary,
        ),
        onBackClick = onBackClick,
        onPurseClick = onPurseClick
    ) { paddingValues ->
        when (uiState) {
            is CardUIState.SuccessState -> {
                // A lazy list composes only the rows in view. The 16dp side and 24dp top and
                // bottom padding frame every row, including the warning.
                LazyColumn(
                    Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                ) {
                    item {
                        CardHeader(
                            uiModel = uiState.model.header,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                        )
                    }
                    item {
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                    // The warning adds two rows only when it is non-null. With a warning the order
                    // is header, 24dp gap, warning, 8dp gap, then cards. Without one, the cards
                    // follow the 24dp gap directly.
                    uiState.model.warning?.let { warning ->
                        item {
                            // The cast needs the composition's context to be an Activity, because
                            // calculateWindowSizeClass takes one. It is read inside the item, so
                            // the width class is computed again whenever this row recomposes.
                            val context = LocalContext.current as Activity
                            val windowSizeClass = calculateWindowSizeClass(activity = context)
                            val isCompact = windowSizeClass.widthSizeClass.isCompactWindow()
                            // enabled takes the compact-width flag: the message then fills the whole
                            // width.
                            WarningMessage(
                                enabled = isCompact,
                                uiModel = warning,
                                onLinkClick = { url ->
                                    onEvent(CardAction.OpenUrlAction(uri = url, isBankingComplementUrl = false))
                                },
                            )
                        }
                        item {
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                    }

                    // Each index makes one lazy row holding a card and its own 8dp spacer. With
                    // three items that gives three rows, and the last card also ends with an 8dp
                    // gap.
                    items(uiState.model.items.size) { index ->
                        val item = uiState.model.items[index]
                        CardItem(
                            uiModel = item,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                        ) {
                            // Card URLs are the banking supplement's, while warning links above are
                            // not (isBankingComplementUrl = false); items of any other type do
                            // nothing on tap.
                            if (item is CardUIModel.CardItem.UrlCardItem) {
                                onEvent(
                                    CardAction.OpenUrlAction(uri = item.url, isBankingComplementUrl = true)
                                )
                            } else if (item is CardUIModel.CardItem.PageCardItem) {
                                onEvent(
                                    CardAction.OpenPageAction(type = item.type)
                                )
                            }
                        }
                        Spacer(modifier = Modifier.height(8.dp))
                    }
                }
            }

            is CardUIState.LoadingState -> {
                // The loader takes the place of the whole body, so no earlier list is shown while
                // a load runs.
                LoaderComponent()
            }

            is CardUIState.ErrorState -> {
                // Retry only emits LoadDataAction. The screen changes nothing itself and stays on
                // this error view until a new uiState is passed in.
                CatErrorComponent.render(
                    uiModel = uiState.errorUIModel,
                    onRetry = { onEvent(CardAction.LoadDataAction) }
                )
            }

            else -> {}
        }
    }
}
