/*
 * Renders a recap block for a set of grid options. It has a header row with an optional title, an
 * optional icon and a help button, then optional body text, then a horizontally scrolling row of
 * option items. All content comes from the GridOptionsUIModel. User actions leave only through the
 * two callbacks, and an option click is reported by the option's position in gridOptions.
 */
package bet.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import app.options.GridOptionsUIModel
import app.ui.text.stringTextComponent
import app.theme2.TextColors
import app.theme2.ThemedColor

@Composable
fun RecapOption(
    modifier: Modifier = Modifier,
    uiModel: GridOptionsUIModel,
    onHelpClick: () -> Unit,
    onGridOptionClick: (index: Int) -> Unit,
) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title and its trailing 16dp spacer appear only when the title is non-null, so a
            // missing title leaves no empty gap before the icon or help button.
            uiModel.title?.let { title ->
                stringTextComponent(
                    text = title.asString(),
                    color = uiModel.titleColor.get(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(
                    modifier = Modifier.width(16.dp)
                )
            }
            // The icon and its spacer follow the same rule as the title: both are skipped together
            // when titleIconRes is null.
            uiModel.titleIconRes?.let { iconRes ->
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = "Icône de la zone d'options du récap"
                )
                Spacer(
                    modifier = Modifier.width(16.dp)
                )
            }

            // The help button is always shown, last in the header, and forwards onHelpClick
            // unchanged.
            IconButton(
                modifier = Modifier.size(20.dp),
                onClick = onHelpClick,
            ) {
                Text(
                    text = "?",
                )
            }
        }

        // The body text and its 8dp top gap are drawn only when text is non-null. Its color is the
        // fixed primary text color for light and dark themes, not a color taken from the model.
        uiModel.text?.let { text ->
            Spacer(
                modifier = Modifier.height(8.dp)
            )

            stringTextComponent(
                text = text.asString(),
                color = ThemedColor(TextColors.lightTextColors.primary, TextColors.darkTextColors.primary).get(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
        }

        Spacer(
            modifier = Modifier.height(16.dp)
        )

        // The caller's modifier goes on the scrollable row of options, not on the whole column
        Row(
            modifier = modifier.horizontalScroll(rememberScrollState()),
        ) {
            uiModel.gridOptions.forEachIndexed { index, option ->
                val onClick = remember(onGridOptionClick, index) { { onGridOptionClick(index) } }
                OptionItemComponent(
                    uiModel = option,
                    onClick = onClick,
                )

                // Spacers go only between items, so three options give two 8dp gaps. An empty
                // gridOptions draws nothing inside the scrolling row.
                if (index != uiModel.gridOptions.size - 1) {
                    Spacer(modifier = Modifier.width(8.dp))
                }
            }
        }
    }
}
