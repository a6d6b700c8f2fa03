/*
 * Draws a rounded replay card from a ReplayStickyUIModel: a remote icon, a one-line title with an
 * optional description, and an optional button at the right. The function keeps no state of its
 * own. It only reads the model, so recomposing with a new model redraws every part. Only the
 * button calls onButtonClick; the rest of the card has no click handling.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.ReplayStickyUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import coil.compose.AsyncImage

@Composable
fun ReplayStickyComponent(
    modifier: Modifier = Modifier,
    uiModel: ReplayStickyUIModel,
    onButtonClick: () -> Unit,
) {
    // The caller's modifier comes before fillMaxWidth, so any padding or offset it carries wraps
    // the whole card.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = ThemedColor(GameColors.surfaceLight, GameColors.greyDark).safeColor(),
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Coil loads iconUrl asynchronously into a fixed 48 by 48 dp box, clipped to the same
            // 16 dp corners as the card. A null contentDescription keeps the icon out of
            // accessibility output.
            AsyncImage(
                model = uiModel.iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(16.dp)),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives this column only the width left after the icon, spacer and button
            // are measured. A long title is then cut with an ellipsis on its single line instead
            // of pushing the button off the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TextComponent(
                    modifier = Modifier.padding(end = 8.dp),
                    text = uiModel.title.asString(),
                    color = ThemedColor(GameColors.textDark, GameColors.textLight).safeColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // When description is null, no second line is drawn and the title sits alone,
                // centred vertically by the Row.
                uiModel.description?.let {
                    TextComponent(
                        text = it.asString(),
                        color = ThemedColor(GameColors.greyDark, GameColors.greyLight).safeColor(),
                        fontSize = 13.sp,
                    )
                }
            }
            if (uiModel.isButtonVisible) {
                // Kotlin's uppercase() applies locale-invariant rules, so the label's casing does
                // not change with the device language.
                val buttonText = uiModel.buttonText.asString().uppercase()
                ButtonComponent(
                    text = buttonText,
                    contentColor = GameColors.textLight,
                    backgroundColor = ThemedColor(GameColors.primary, GameColors.primaryDark).safeColor(),
                    leadingIcon = null,
                    onClick = onButtonClick,
                )
            }
        }
    }
}
