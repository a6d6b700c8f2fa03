/*
 * Shows a paged list of favorite grids in a single lazy column. Section items become a themed
 * gradient header, an optional sign-up banner and a section title. Grid items become a grid detail
 * followed by spacing and a divider. Any other item, including a null placeholder for a row that
 * has not loaded yet, becomes a 16dp spacer. After the paged rows, the refresh and append load
 * states each add at most one trailing row, either an error with retry or a loader, and a shared
 * list state lets the append error scroll itself into view.
 */
package favorites.grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.banner.BannerTextUIModel
import app.banner.ErrorUIModel
import app.banner.LocalizedText
import app.resources.StringResources
import app.theme2.FdjTheme
import app.theme2.GameColors
import app.theme2.GameTheme
import app.theme2.GradientBrush
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import app.ui.component.TitleSize
import app.ui.component.dividerMaxWidthComponent
import app.ui.component.TitleComponent
import app.ui.text.TextComponent
import banner.BannerTextComponent
import bet.expandablegrid.GridDetailComponent
import favorite.ui.FavoriteUiModel

@Composable
internal fun FavoriteGridsComponent(
    modifier: Modifier = Modifier,
    gameTheme: GameTheme,
    lazyItems: LazyPagingItems<FavoriteUiModel>,
    bannerModel: BannerTextUIModel?,
    onSignUpInducingClick: () -> Unit
) {
    // Kept outside the LazyColumn so the append-error effect below can scroll this same list.
    val listState = rememberLazyListState()
    LazyColumn(
        state = listState
    ) {

        // Indexing lazyItems gives null for rows not yet loaded, which fall to the else branch;
        // reading an item by index is also what lets paging decide to fetch further pages.
        items(lazyItems.itemCount) {
            when (val item = lazyItems[it]) {
                is FavoriteUiModel.FavoriteGridUIModel -> {
                    Spacer(modifier = Modifier.height(24.dp))
                    GridDetailComponent(
                        grid = item.grid,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    dividerMaxWidthComponent(modifier = Modifier.padding(horizontal = 16.dp))
                }
                is FavoriteUiModel.FavoriteSectionUIModel -> {
                    GridHeaderComponent(
                        gameTheme = gameTheme,
                        text = item.title
                    )
                    // The banner sits inside the section branch, so it is repeated under every
                    // section header whenever it is non-null; the banner body and its button both
                    // call the same sign-up callback.
                    if (bannerModel != null) {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            BannerTextComponent(
                                uiModel = bannerModel,
                                onBannerClick = onSignUpInducingClick,
                                onButtonClick = onSignUpInducingClick
                            )
                        }
                    }

                    // The caller's modifier is applied only to this title, not to the LazyColumn
                    // itself.
                    TitleComponent(
                        modifier = modifier,
                        uiModel = item.section,
                        fontSize = TitleSize.H1
                    )
                }
                else -> {
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }

        // Refresh and append are checked independently, so both blocks can add a row in the same
        // pass, refresh's row coming first.
        when (lazyItems.loadState.refresh) {
            is LoadState.Error -> {
                item {
                    // fillParentMaxSize makes the first-load error take the whole viewport; retry
                    // asks the paging items to retry the failed load.
                    CatErrorComponent(
                        modifier = Modifier.fillParentMaxSize(),
                        ErrorUIModel(
                            title = StringResources.errorMessage,
                            buttonDescription = StringResources.retry
                        ),
                        onRetry = { lazyItems.retry() }
                    )
                }
            }
            is LoadState.Loading -> {
                item {
                    LoaderComponent()
                }
            }
            else -> {
            }
        }
        when (lazyItems.loadState.append) {
            is LoadState.Error -> {
                item {
                    CatErrorComponent(
                        modifier = Modifier.padding(top = 16.dp, bottom = 80.dp),
                        ErrorUIModel(
                            title = StringResources.errorMessage,
                            buttonDescription = StringResources.retry
                        ),
                        onRetry = { lazyItems.retry() }
                    )
                    // Scroll down to the append error item
                    LaunchedEffect(Unit) {
                        // The index equals the number of paged rows, which is the first slot after
                        // them. With 20 rows and no refresh row, index 20 is this error row.
                        // LaunchedEffect(Unit) runs once for as long as this row stays composed.
                        listState.animateScrollToItem(lazyItems.itemCount)
                    }
                }
            }
            is LoadState.Loading -> {
                item {
                    // The same top and bottom padding as the append error keeps the trailing row
                    // in one place whether it shows loading or failure.
                    LoaderComponent(modifier = Modifier.padding(top = 16.dp, bottom = 80.dp))
                }
            }
            else -> {
            }
        }
    }
}

@Composable
private fun GridHeaderComponent(
    gameTheme: GameTheme,
    text: LocalizedText
) {
    // Full-width band painted with a horizontal gradient from the game theme's start color to its
    // end color, with its content centered.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Brush.horizontalGradient(
                    listOf(
                        gameTheme.colors.gradientStartColor.get(),
                        gameTheme.colors.gradientEndColor.get()
                    )
                )
            ),
        contentAlignment = Alignment.Center
    ) {

        // The text has its own gradient brush built from GameColors.toneC, so its color does not
        // follow the game theme that paints the band behind it.
        TextComponent(
            text = text,
            modifier = Modifier.padding(vertical = 16.dp),
            brush = GradientBrush(
                GameColors.toneC
            ),
            textAlign = TextAlign.Center,
            style = FdjTheme.typography.title
        )
    }
}
