/*
 * Lays out a full-screen post-registration page whose body the caller supplies as a column lambda;
 * apart from the scroll position it keeps no state. The Box stacks its children, so the close
 * button, placed last, is drawn over the loader or the column.
 */
package postregistration.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme2.GameColors

/**
 * The post-registration page on a full-screen background of the given color, with a close button
 * at the top end. While content is null (the game is still loading) a progress indicator stands in
 * its place.
 */
@Composable
fun PostRegistrationScreen(
    color: Color,
    onClose: () -> Unit,
    content: (@Composable ColumnScope.() -> Unit)?,
) {
    // The background comes before systemBarsPadding, so the colour fills the area behind the
    // system bars while the children stay inside them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color)
            .systemBarsPadding()
    ) {
        // A null lambda is the loading signal; once the caller passes content, the next
        // recomposition puts the column in the loader's place.
        if (content == null) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = GameColors.toneC,
            )
        } else {
            // The scroll state is remembered only inside this branch, so it starts again at the
            // top if content goes back to null. The 56 dp vertical padding leaves room at the top,
            // where the close button lies over the column.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 56.dp),
                content = content,
            )
        }
        IconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = onClose,
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = GameColors.toneC,
            )
        }
    }
}
