package bet.expandablegrid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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
import app.ui.component.TitleComponent
import app.ui.component.TitleSize
import bet.component.ProfitComponent
import bet.component.ProfitStyle
import fr.taltanix.apps.fdj.R

/** Grids shown before the section is expanded. */
private const val COLLAPSED_GRID_COUNT = 3

/**
 * The grids of a bet under their title (beside it, the grids' total winnings when there are some).
 * Beyond three grids only the first three show until the player expands the section. Each grid shows
 * as GridDetailComponent draws it; a tap on a grid's favourite heart calls onFavoriteClick with the
 * grid's index.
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
        Row(verticalAlignment = Alignment.CenterVertically) {
            TitleComponent(modifier = Modifier.weight(1f), text = grids.title, fontSize = TitleSize.H3)
            grids.totalGridsAmount?.let { ProfitComponent(uiModel = it, fontSize = ProfitStyle.H3) }
        }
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
        // The grid's name and stake, its winnings, its favourite heart, its balls and second draw,
        // and its exceptional winnings.
        GridDetailComponent(grid = grid, modifier = Modifier.padding(16.dp), onFavoriteClick = onFavoriteClick)
    }
}
