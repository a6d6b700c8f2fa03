/*
 * Draws a title above a capsule-shaped row of number pills built from model.numbers and reports a
 * tapped pill's string through onJalriToSelect. The component keeps no selection state of its own:
 * which pill is highlighted depends only on model.selectedNumber, so the caller has to pass an
 * updated model for the highlight to move. The selected pill uses the theme's primary color as its
 * background, neutral content text and a different font from the other pills, whose colors are
 * inverted.
 */
package app.jalrito

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bet.ui2.JalriToSelectorUIModel
import app.theme2.AppTheme
import app.theme2.SelectableColors
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import bet.R
import wording.R as WordingR
import gametheme.LocalGameTheme

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun JalriToSelectorComponent(
    modifier: Modifier = Modifier,
    model: JalriToSelectorUIModel,
    onJalriToSelect: (String) -> Unit
) {
    // Read from the composition local so the highlight follows the current game theme; only its
    // primary color is used below.
    val theme = LocalGameTheme.current

    Column(modifier = modifier) {
        TextComponent(
            text = stringResource(WordingR.string.draws_number_selector_title),
            fontSize = 14.sp,
            color = AppTheme.colors.textPrimary
        )

        Spacer(Modifier.height(16.dp))

        // A 50 percent corner radius turns the surface into a full capsule at any width, and the 2
        // dp elevation draws a shadow around the whole row.
        Surface(
            shape = RoundedCornerShape(50),
            elevation = 2.dp
        ) {
            val primaryColor = theme.colors.primary
            // Background and text colors are swapped for the selected draws number
            val backgroundColors = SelectableColors(selected = primaryColor, unselected = ThemedColor(GameColors.neutralBackground))
            val textColors = SelectableColors(selected = ThemedColor(GameColors.neutralContent), unselected = primaryColor)
            // The row and each pill share this one height, so every pill fills the capsule from
            // top to bottom.
            val itemHeight = 34.dp

            // The row is clipped to the same capsule shape so that the colored background of a
            // pill at either end stays inside the rounded outer edge.
            FlowRow(
                modifier = Modifier
                    .height(itemHeight)
                    .clip(RoundedCornerShape(50))
                    .background(MaterialTheme.colors.surface)
            ) {
                // Each string is both the label and the value sent to the callback, and selection
                // is checked by equality; for example, numbers ["1", "2", "5"] with selectedNumber
                // "2" give only the middle pill the primary background, while equal duplicates
                // would all be highlighted.
                model.numbers.forEach { number ->
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .height(itemHeight)
                            .background(
                                if (number == model.selectedNumber) {
                                    backgroundColors.selected.toColor()
                                } else {
                                    backgroundColors.unselected.toColor()
                                }
                            )
                            .clickable { onJalriToSelect(number) },
                        contentAlignment = Alignment.Center
                    ) {
                        // The two font families are built for each pill on every composition, and
                        // the same equality check below chooses between them.
                        val fonts = SelectableColors(
                            FontFamily(Font(R.font.regular)),
                            FontFamily(Font(R.font.bold))
                        )
                        // The horizontal padding sets each pill's width from the length of its
                        // text, so longer numbers give wider pills.
                        TextComponent(
                            modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                                .wrapContentSize(),
                            text = number,
                            fontFamily = if (number == model.selectedNumber) fonts.selected else fonts.unselected,
                            fontSize = 14.sp,
                            color = if (number == model.selectedNumber) {
                                textColors.selected.toColor()
                            } else {
                                textColors.unselected.toColor()
                            },
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
}
