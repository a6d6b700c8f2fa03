/*
 * Stores the create-grid button label as one lambda held in an object, so every caller gets the
 * same instance. The private FavoriteHeaderContent draws the label text. The public holder wraps
 * it in a RowScope lambda that matches the content parameter of Button.
 */
package app.favorite

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.favorite.res.R
import app.ui.text.stringTextComponent

private object FavoriteHeaderContent {
    @Composable
    fun render(scope: RowScope) {
        val modifier = Modifier.padding(horizontal = 16.dp)
        stringTextComponent(
            text = stringResource(R.string.favorite_create_grid),
            color = MaterialTheme.colors.secondary,
            modifier = modifier,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium
        )
    }
}

object FavoriteHeaderSingletons {
    val content: @Composable (RowScope) -> Unit = { scope ->
        FavoriteHeaderContent.render(scope)
    }
}
