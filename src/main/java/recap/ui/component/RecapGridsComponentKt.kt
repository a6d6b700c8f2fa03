/*
 * Renders one recap grid as a bordered card: the grid detail with its action buttons, an optional
 * option bar pinned to the bottom, and a delete background drawn over the card when it is
 * selected. Every callback from the detail, the actions and the option bar is forwarded with this
 * card's index, so the caller can tell which grid was touched. The detail column and the option
 * bar measure their own heights after layout and store them in remembered state. The option bar
 * height becomes extra bottom padding on the column, and both heights size the overlay, so the
 * first frame lays out with 0.dp until those measurements arrive.
 */
package recap.ui.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.bet.click.ExitAnimationType
import app.bet.click.RecapAction
import app.theme2.GameColors
import app.theme2.ThemedColor
import bet.expandablegrid.GridDetailV2Component
import bet.expandablegrid.GridOptionBarComponent
import app.bet.item.BetItem

/**
 * A null selectedIndex means no card is selected; lastIndex is only compared with index to decide
 * the spacing below the card.
 */
@Composable
fun RecapGridComponent(
    modifier: Modifier = Modifier,
    uiModel: BetItem,
    index: Int,
    lastIndex: Int,
    selectedIndex: Int?,
    onFinishBallAnimation: (gridIndex: Int, itemIndex: Int?, value: Int?) -> Unit,
    onOptionToggle: (Int) -> Unit,
    onGridFavoriteClick: (Int) -> Unit,
    onGridRefreshFlashClick: (Int) -> Unit,
    onGridDeleteFlashClick: (Int) -> Unit,
    onCalroRixClick: (Int) -> Unit,
    exitAnimationType: RecapAction,
) {
    // Height of the option bar, reserved at the bottom of the grid detail
    var gridOptionHeight by remember {
        // Stays 0.dp while the grid has no option, so the column then gets no extra bottom
        // padding.
        mutableStateOf(0.dp)
    }
    // Captured once here because the layout callbacks below convert pixel sizes to dp and cannot
    // read composition locals themselves.
    val density = LocalDensity.current

    // Spaces cards apart except after the final one: with lastIndex 2, cards 0 and 1 get 16.dp
    // below them and card 2 gets none.
    val bottomPadding = if (lastIndex != index) 16.dp else 0.dp

    // Only the card whose index equals the selected one shows the delete background.
    val isSelected = selectedIndex != null && index == selectedIndex

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = bottomPadding)
            .clip(RoundedCornerShape(8.dp)),
        shape = RoundedCornerShape(8.dp),
        color = GameColors.toneC,
        border = BorderStroke(
                width = 1.dp,
                color = GameColors.toneT0.get()
        )
    ) {
        // Records the column's height inside its padding, because onGloballyPositioned comes after
        // both padding modifiers in the chain.
        var gridDetailHeight by remember {
            mutableStateOf(0.dp)
        }

        // Children stack in order, so the option bar sits over the column's bottom padding and the
        // delete background, added last, covers both.
        Box(contentAlignment = Alignment.TopStart) {

            Column(modifier = Modifier
                .fillMaxSize()
                .border(
                    border = BorderStroke(1.dp, ThemedColor(GameColors.borderLight, GameColors.borderDark).get()),
                    shape = RoundedCornerShape(8.dp)
                )
                .background(ThemedColor(GameColors.surface, GameColors.surfaceDark).get())
                .padding(16.dp)
                .padding(bottom = gridOptionHeight)
                .onGloballyPositioned {
                    // With content of 200.dp and a 40.dp option bar, the overlay gets 200 + 40 +
                    // 32 = 272.dp of height.
                    gridDetailHeight = with(density) { it.size.height.toDp() }
                }) {

                // Ball taps go to onFinishBallAnimation together with the grid index, and the edit
                // action is routed to onCalroRixClick.
                GridDetailV2Component(
                    uiModel = uiModel.grid,
                    modifier = Modifier.fillMaxWidth(),
                    rightActionContent = {
                        GridDetailRecapActionComponent(
                            uiModel = uiModel.grid,
                            onDeleteClick = {
                                onGridDeleteFlashClick(index)
                            }, onRefreshClick = {
                                onGridRefreshFlashClick(index)
                            }, onFavoriteClick = {
                                onGridFavoriteClick(index)
                            }, onEditionClick = {
                                onCalroRixClick(index)
                            }
                        )
                    },
                    onBallsClick = { itemIndex, value ->
                        onFinishBallAnimation(index, itemIndex, value)
                    }
                )
            }
            // The option bar is only composed when the grid carries an option.
            uiModel.grid.gridOption?.let { gridOption ->
                GridOptionBarComponent(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .onGloballyPositioned {
                            // This measured height feeds back into the column's bottom padding, so
                            // the bar does not hide grid content once a second layout pass has
                            // run.
                            gridOptionHeight = with(density) { it.size.height.toDp() }
                        },
                    text = gridOption.label,
                    amountText = gridOption.amount,
                    selected = gridOption.selected,
                    onHelpClick = {

                    },
                    onCheckedChange = { onOptionToggle(index) }
                )
            }

            // Covers the whole card: detail content, option bar and the 16.dp padding on each side
            RecapDeleteGridBackgroundKt.RecapDeleteGridBackgroundComponent(
                height = gridDetailHeight + gridOptionHeight + 32.dp,
                visible = isSelected,
                // A confirmed deletion shrinks the card away; a dismissed one slides back.
                exitAnimationType = if (exitAnimationType == RecapAction.Confirm) ExitAnimationType.Shrink else ExitAnimationType.Slide
            )
        }
    }
}
