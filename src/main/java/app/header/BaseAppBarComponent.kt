/*
 * Draws an app bar on an elevated surface, with a header spacer at the top and, below it, a
 * centered box that layers a caller-supplied image over a full-width row. The row puts the left
 * action at the start and a purse chip at the end, but only when the purse value is present. The
 * function holds no state; models and click callbacks all come from the caller.
 */
package app.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.banner.LeftActionModel
import app.banner.PurseModel

@Composable
fun showBaseAppBar(
    modifier: Modifier,
    leftActionModel: LeftActionModel,
    purseModel: PurseModel,
    onBackClick: () -> Unit,
    onPurseClick: () -> Unit,
    elevation: Dp? = null,
    color: Color = MaterialTheme.colors.surface,
    image: @Composable () -> Unit
) {
    // A null elevation falls back to 8 dp, so callers may omit it or pass null explicitly.
    Surface(
        color = color,
        elevation = elevation ?: 8.dp
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            renderHeaderSpacer()
            // Box stacks its children, so image(), drawn after the row, sits centered on top of
            // it.
            Box(contentAlignment = Alignment.Center) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(end = 8.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    renderLeftAction(Modifier, leftActionModel, onBackClick)

                    // With a null purseValue nothing is rendered here, and SpaceBetween leaves the
                    // left action alone at the start.
                    purseModel.purseValue?.let {
                        renderPurse(backgroundColor = purseModel.purseBackgroundColor, textColor = purseModel.purseTextColor, value = it, onClick = onPurseClick)
                    }
                }

                image()
            }
        }
    }
}
