/*
 * Draws one bet option as a rounded card with a horizontal gradient, optional background images
 * behind it, and two rows in front: the message with an optional help icon, then a checkbox with
 * the option's texts. The composable holds no state of its own. The checkbox shows
 * option.checkbox.checked, and both the box and its row only call onCheckBoxClick. The caller must
 * therefore rebuild option with the new state for the tick to change.
 */
package fr.taltanix.apps.maitre.bet.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.R
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import bet.ui.model.BetOptionUiModel

/**
 * The option card of a bet: its message with the help icon, then the checkbox with the option
 * name and its additional info, on the option's gradient. The whole checkbox row toggles the
 * option.
 */
@Composable
fun betOption(
    option: BetOptionUiModel,
    onHelpClick: () -> Unit,
    onCheckBoxClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Read once and used by every text of the card, so the message, the name and the extra lines
    // always share one colour.
    val textColor = option.textColor.get()
    // clip comes before background, so the gradient is cut to the 8dp corners; it runs from the
    // pair's first colour on the left to its second on the right.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(
                Brush.horizontalGradient(
                    listOf(option.gradientBackground.first.get(), option.gradientBackground.second.get())
                )
            )
    ) {
        // The background images are drawn behind the content, when the option has them.
        option.additionnalBackground?.let {
            // matchParentSize makes the image cover the card without taking part in its measuring,
            // so the card's size still comes from the column.
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.matchParentSize()
            )
        }
        option.ellipseBackground?.let {
            // Drawn after the full-size image, so it sits above it, pinned to the top right corner
            // at its own size.
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the message all the width the icon leaves, which keeps the icon
                // at the row's end.
                TextComponent(
                    text = option.message,
                    color = textColor,
                    fontSize = 14.sp,
                    modifier = Modifier.weight(1f)
                )
                // The help icon shows only for an option that has a help layer.
                if (option.hasHelpLayer) {
                    Spacer(modifier = Modifier.width(8.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_help),
                        contentDescription = "Cliquer pour ouvrir l'aide",
                        tint = ThemedColor(GameColors.iconLight, GameColors.iconDark).get(),
                        modifier = Modifier.clickable { onHelpClick() }
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
            Row(
                modifier = Modifier.clickable { onCheckBoxClick() },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The value passed to onCheckedChange is ignored and the tap is only forwarded.
                // The same colour is used whether the box is ticked or not, so only the tick mark
                // tells the two states apart.
                Checkbox(
                    checked = option.checkbox.checked,
                    onCheckedChange = { onCheckBoxClick() },
                    colors = CheckboxDefaults.colors(
                        checkedColor = option.checkbox.color.get(),
                        uncheckedColor = option.checkbox.color.get(),
                    ),
                )
                Column {
                    TextComponent(
                        text = option.optionName,
                        color = textColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // additionalInfo and checkbox.text each add a 12sp line under the name, and
                    // only when they are non-null.
                    option.additionalInfo?.let {
                        TextComponent(text = it, color = textColor, fontSize = 12.sp)
                    }
                    option.checkbox.text?.let {
                        TextComponent(text = it, color = textColor, fontSize = 12.sp)
                    }
                }
            }
        }
    }
}
