/*
 * Draws a placeholder card while content loads: an elevated, rounded surface holding a vertical
 * stack of shimmer shapes separated by fixed spacers. The caller's modifier is not applied to the
 * outer column or surface; it is handed to each inner loader and to the circle row, so any size or
 * padding it carries repeats on every piece.
 */
package app.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ShimmerCardLoaderComponent(
    modifier: Modifier = Modifier
) {
    val cardShape = RoundedCornerShape(8.dp)
    val cardColor = MaterialTheme.colors.surface
    val cardElevation = 8.dp

    Column(horizontalAlignment = Alignment.Start) {
        Surface(
            shape = cardShape,
            color = cardColor,
            elevation = cardElevation
        ) {
            Column {
                // Each loader gets the same modifier instance, so padding in it applies once per
                // piece, not once around the card.
                ShimmerBoxHeightLoader(height = 32.dp, modifier = modifier)

                Spacer(modifier = Modifier.height(16.dp))

                ShimmerBoxWidthLoader(width = 96.dp, modifier = modifier)

                Spacer(modifier = Modifier.height(12.dp))

                // The row adds 16dp horizontal padding on top of whatever the shared modifier
                // already carries.
                Row(
                    modifier = modifier.padding(horizontal = 16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each pass adds a 32dp circle and an 8dp gap, so five passes need 200dp,
                    // including a trailing gap after the last circle.
                    repeat(5) {
                        ShimmerCircleBoxLoader(
                            size = 32.dp,
                            shape = CircleShape,
                            modifier = modifier
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }

                Spacer(modifier = Modifier.height(16.dp))

                ShimmerBoxWidthLoader(width = 140.dp, modifier = modifier)

                Spacer(modifier = Modifier.height(16.dp))

                ShimmerBoxWidthLoader(width = 140.dp, modifier = modifier)

                // This last spacer leaves 16dp of empty card below the final box.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }

}
