/*
 * Renders a full-width card with rounded 8dp corners and 8dp elevation, taking its header and
 * content as composable slots. The header is drawn edge to edge above a content box padded by
 * 16dp, and one onClick handler covers both.
 */
package bet.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import resources.R

@Composable
fun DrawCardComponent(
    onClick: () -> Unit,
    header: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colorResource(R.color.draw_card_background),
        elevation = 8.dp
    ) {
        // The clickable modifier sits on the column inside the card, so a tap on either the header
        // or the content triggers onClick.
        Column(
            modifier = Modifier
                .clickable(onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            header()

            // Only the content is padded, so the header keeps the card's full width without inset.
            Box(
                modifier = Modifier
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    }
}
