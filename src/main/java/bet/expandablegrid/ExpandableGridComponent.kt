package bet.expandablegrid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.grid.model.GridUIModel
import app.grid.model.GridsUIModel
import app.theme2.AppColors
import app.theme2.AppTheme
import app.ui.component.TitleComponent
import app.ui.component.TitleSize
import fr.taltanix.apps.fdj.R
import ui.ball.BallsFlowRowComponent

/** Grids shown before the section is expanded. */
private const val COLLAPSED_GRID_COUNT = 3

/**
 * The grids of a bet under their title. Beyond three grids only the first three show until the
 * player expands the section. A grid that can be a favourite carries a heart; a tap on it calls
 * onFavoriteClick with the grid's index.
 */
@Composable
fun ExpandableGridComponent(
    grids: GridsUIModel,
    modifier: Modifier = Modifier,
    onFavoriteClick: (Int, GridUIModel) -> Unit,
) {
    var expanded by rememberSaveable { mutableStateOf(false) }
    val canExpand = grids.grids.size > COLLAPSED_GRID_COUNT
    val shownGrids = if (expanded || !canExpand) grids.grids else grids.grids.take(COLLAPSED_GRID_COUNT)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TitleComponent(text = grids.title, fontSize = TitleSize.H3)
        shownGrids.forEachIndexed { index, grid ->
            ExpandableGridItem(grid = grid, onFavoriteClick = { onFavoriteClick(index, grid) })
        }
        grids.description?.let { description ->
            Text(text = description.value, color = AppColors.secondaryText, fontSize = 12.sp)
        }
        if (canExpand) {
            Text(
                text = if (expanded) {
                    stringResource(R.string.grids_show_less)
                } else {
                    stringResource(R.string.grids_show_all, grids.grids.size)
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable { expanded = !expanded }
                    .padding(8.dp),
                color = AppColors.accent,
                fontWeight = FontWeight.Bold,
                fontSize = 14.sp,
            )
        }
    }
}

@Composable
private fun ExpandableGridItem(grid: GridUIModel, onFavoriteClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = MaterialTheme.colors.surface,
        elevation = 2.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = grid.name.asString(),
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    fontWeight = FontWeight.Bold,
                    fontSize = 14.sp,
                )
                grid.amount?.let { amount ->
                    Text(text = amount.asString(), color = AppColors.secondaryText, fontSize = 12.sp)
                }
                grid.favorite?.let { favorite ->
                    Icon(
                        imageVector = if (favorite.isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(24.dp)
                            .clickable(onClick = onFavoriteClick),
                        tint = favorite.color?.get() ?: AppColors.accent,
                    )
                }
            }
            BallsFlowRowComponent(uiModel = grid.balls)
            grid.secondaryDraw?.let { secondaryDraw ->
                Text(text = secondaryDraw.text.asString(), color = AppColors.secondaryText, fontSize = 12.sp)
                BallsFlowRowComponent(uiModel = secondaryDraw.numbers)
            }
        }
    }
}
