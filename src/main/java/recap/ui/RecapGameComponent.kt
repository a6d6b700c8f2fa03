/*
 * Builds the recap card for one game: a rounded, bordered, themed surface holding the game logo,
 * then one grid detail per grid, then one block per code, then the row of days. Each grid's
 * favorite, refresh, edition and ball taps go to the caller's callbacks, tagged with that grid's
 * position in uiModel.grids, so the caller maps events back by index. Help-layer taps from code
 * blocks pass their BetHelpLayerType straight through to onHelperClick.
 */
package recap.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import app.recap.RecapGameUIModel
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import bet.component.GridCodeComponent
import bet.expandablegrid.GridDetailV2Component
import bet.expandablegrid.GridDetailPackActionComponent
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.component.dividerMaxWidthComponent
import app.ui.spacer.VerticalSpacer

@Composable
internal fun Game(
    modifier: Modifier = Modifier,
    uiModel: RecapGameUIModel,
    onFinishBallAnimation: (gridIndex: Int, index: Int?, value: Int?) -> Unit,
    onGridFavoriteClick: (index: Int) -> Unit,
    onGridRefreshFlashClick: (index: Int) -> Unit,
    onEditionGridClick: (index: Int) -> Unit,
    onHelperClick: (helperId: BetHelpLayerType) -> Unit
) {
    // clip comes first so the background and all content are cut to the 16dp rounded corners.
    // padding comes last so it insets only the content, leaving border and background at the full
    // card size.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .border(
                BorderStroke(
                    1.dp,
                    ThemedColor(
                        light = GameColors.borderLight,
                        dark = GameColors.borderDark
                    ).get()
                ),
                RoundedCornerShape(16.dp)
            )
            .background(
                ThemedColor(
                    light = GameColors.surface,
                    dark = GameColors.surfaceDark
                ).get()
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Game
        Image(
            painter = painterResource(uiModel.logo.drawableRes()),
            contentDescription = "Logo du jeu",
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit
        )

        VerticalSpacer(16.dp)

        // Every callback below closes over index. For example, tapping refresh on the second grid
        // calls onGridRefreshFlashClick(1), and a ball tap sends (1, rowIndex, valueIndex).
        uiModel.grids.forEachIndexed { index, item ->
            GridDetailV2Component(
                uiModel = item.grid,
                modifier = Modifier.fillMaxWidth(),
                rightActionContent = {
                    GridDetailPackActionComponent(
                        onFavoriteClick = {
                            onGridFavoriteClick(index)
                        },
                        onRefreshClick = {
                            onGridRefreshFlashClick(index)
                        },
                        onEditionClick = {
                            onEditionGridClick(index)
                        },
                        uiModel = item.grid
                    )
                },
                onBallsClick = { rowIndex, valueIndex ->
                    onFinishBallAnimation(
                        index,
                        rowIndex,
                        valueIndex
                    )
                }
            )

            // Each grid, the last one included, is followed by a 24dp gap and a full-width
            // divider.
            VerticalSpacer(24.dp)

            dividerMaxWidthComponent()
        }

        // Each code gets its spacer before the block. showDivider is passed false, and this loop
        // adds a dividerMaxWidthComponent after each code instead.
        uiModel.codes.forEach { code ->
            VerticalSpacer(24.dp)

            GridCodeComponent(
                code = code,
                showDivider = false,
                onHelpLayerClick = {
                    onHelperClick(it)
                }
            )

            dividerMaxWidthComponent()
        }

        // With no grids and no codes, the card goes logo, 16dp, then this 24dp gap, then the days.
        VerticalSpacer(24.dp)

        // jour
        DaysRow(
            uiModel = uiModel.days
        )
    }
}
