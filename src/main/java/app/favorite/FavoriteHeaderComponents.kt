/*
 * Builds the favorites header as a full-width padded column. The column holds a bold title row
 * with a pill-shaped create button, a spacer, a divider and an optional secondary list title.
 * favoriteHeaderContent is the public entry point and passes onClick through
 * favoriteHeaderComponent to drawCreateGridButton. That button's label comes from
 * FavoriteHeaderSingletons.content. Because showGridsListTitle defaults to false, the list title
 * appears only when a caller asks for it.
 */
package app.favorite

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.favorite.res.R
import app.ui.component.dividerMinWidthComponent
import app.ui.text.stringTextComponent
import app.theme2.DesignTheme

@Composable
fun favoriteHeaderContent(
    showGridsListTitle: Boolean = false,
    onClick: () -> Unit
) {
    // IntrinsicSize.Min makes the column take the smallest height its children report before
    // measurement, rather than expanding to the available space.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .padding(16.dp)
    ) {
        favoriteHeaderComponent(onClick = onClick)
        Spacer(modifier = Modifier.height(8.dp))
        // The divider receives 2.dp.value, which is the raw float 2f and not a Dp.
        dividerMinWidthComponent(thickness = 2.dp.value)
        gridsListTitle(show = showGridsListTitle)
    }
}

@Composable
private fun favoriteHeaderComponent(onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all the width the button leaves free, so a long title gets
        // narrower instead of pushing the button out of the row; the end padding keeps an 8dp gap.
        stringTextComponent(
            text = stringResource(R.string.favorite_grids),
            color = DesignTheme.textColors.primary,
            modifier = Modifier
                .weight(1f)
                .padding(end = 8.dp),
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        drawCreateGridButton(onClick = onClick)
    }
}

@Composable
private fun gridsListTitle(show: Boolean) {
    // When show is false nothing is emitted, so the 16dp top padding disappears as well.
    if (show) {
        stringTextComponent(
            text = stringResource(R.string.favorite_grids_list),
            color = DesignTheme.textColors.secondary,
            modifier = Modifier.padding(top = 16.dp),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

@Composable
private fun drawCreateGridButton(onClick: () -> Unit) {
    // RoundedCornerShape(50) is a percentage, so at a 32dp height each end is a full 16dp
    // semicircle; the content lambda is the shared instance from FavoriteHeaderSingletons.
    Button(
        onClick = onClick,
        modifier = Modifier.height(32.dp),
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.primary),
        content = FavoriteHeaderSingletons.content
    )
}
