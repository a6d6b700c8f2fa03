/*
 * Draws the recap screen from the view model's recap state: a column of swipeable grid cards, then
 * optional add-flash, single-option and per-grid-options sections. Grid actions are reported by
 * list index, either to the view model (animation, refresh, swipe reset, add-flash) or to the
 * caller's callbacks (favorite, delete, options, help).
 */
package bet.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.bet.viewmodel.RecapBetViewModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.component.SwipeableCardWithDividerComponent
import app.ui.component.dividerMaxWidthComponent
import bet.component.AddFlashComponent
import bet.component.RecapOption
import fr.taltanix.apps.maitre.bet.component.betOption
import bet.expandablegrid.GridDetailComponent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RecapContent(
    viewModel: RecapBetViewModel,
    onHelpClick: () -> Unit,
    onOptionClick: () -> Unit,
    onGridOptionClick: (Int) -> Unit,
    onGridFavoriteClick: (Int) -> Unit,
    onGridDelete: (Int) -> Unit,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and a
    // null state makes the composable return before any layout is emitted.
    val recapState = viewModel.recapState.collectAsStateWithLifecycle().value ?: return

    return Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemedColor(GameColors.toneBigH, GameColors.toneBigH0).get()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Each lambda captures the index the grid had at this composition. After a deletion the
        // remaining grids shift down and are renumbered on the next recomposition. Each card is
        // preceded by a 16dp spacer.
        recapState.grids.forEachIndexed { index, betItem ->
            Spacer(modifier = Modifier.height(16.dp))
            // Swipe-deleting goes to onGridDelete, while the grid's own refresh action calls
            // refreshFlash.
            SwipeableCardWithDividerComponent(
                mainCardContent = {
                    GridDetailComponent(
                        grid = betItem.grid,
                        onFavoriteClick = { onGridFavoriteClick(index) },
                        onBallsClick = { option, id ->
                            viewModel.updateGridAnimation(
                                index,
                                option,
                                id
                            )
                        },
                        onRefreshClick = { viewModel.refreshFlash(index) }
                    )
                },
                leftSwiped = { onGridDelete(index) },
                animateSwipe = betItem.isFirstFlashed,
                delay = betItem.delay,
                onSwipeFinished = { viewModel.resetPendingAnimation() }
            )
        }
        // Each optional section appears only when its model is non-null, preceded by 32dp of
        // spacing.
        recapState.addFlash?.let {
            Spacer(modifier = Modifier.height(32.dp))
            AddFlashComponent(uiModel = it, onClick = { viewModel.addFlash() })
        }
        recapState.recapOption?.let {
            Spacer(modifier = Modifier.height(32.dp))
            // betOption and RecapOption share onHelpClick, so the caller cannot tell which section
            // asked for help.
            betOption(
                option = it,
                onHelpClick = onHelpClick,
                onCheckBoxClick = onOptionClick
            )
        }
        // Only the per-grid options section adds a 16dp gap and a full-width divider after itself.
        recapState.recapOptions?.let {
            Spacer(modifier = Modifier.height(32.dp))
            RecapOption(
                uiModel = it,
                onHelpClick = onHelpClick,
                onGridOptionClick = onGridOptionClick
            )
            Spacer(modifier = Modifier.height(16.dp))
            dividerMaxWidthComponent()
        }
    }
}
