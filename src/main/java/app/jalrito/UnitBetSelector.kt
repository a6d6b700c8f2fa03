/*
 * Draws a pill-shaped bar of unit-bet options under a localized header. Every string in
 * model.units becomes one tappable item. The item equal to model.selectedUnit gets the accent
 * background, the selected font colour and a bold font. The others get the neutral background and
 * the regular font. A tap only passes that unit's string to onUnitBetSelect and keeps no selection
 * state, so the highlight moves only when the caller supplies a model with a new selectedUnit.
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
import app.bet.R
import app.bet.ui2.UnitBetSelectorUIModel
import app.fonts.R as FontsR
import app.theme2.GameColors
import app.theme2.SelectableColors
import app.theme2.ThemedColor
import app.ui.text.stringTextComponent

/**
 * The opt-in is required because FlowRow belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun UnitBetSelector(
    modifier: Modifier = Modifier,
    model: UnitBetSelectorUIModel,
    onUnitBetSelect: (String) -> Unit
) {

    val gameColors = GameColors

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Header Text
        stringTextComponent(
            text = stringResource(id = R.string.unit_bet_selector_title),
            color = gameColors.toneK0,
            fontSize = 12.sp
        )

        // Leaves a fixed 8dp gap between the header text and the selection bar.
        Spacer(modifier = Modifier.height(8.dp))

        // Selection Bar
        Surface(
            shape = RoundedCornerShape(50),
            elevation = 2.dp
        ) {

            // The row and every item share this height, so each item's rounded clip lines up with
            // the row's rounded ends.
            val itemHeight = 40.dp
            // Background colors: unselected first, selected second
            val backgroundColors = SelectableColors(
                ThemedColor(gameColors.neutralBackground),
                ThemedColor(gameColors.accent)
            )
            // Font colors: unselected first, selected second
            val fontColors = SelectableColors(
                ThemedColor(gameColors.toneK02),
                ThemedColor(gameColors.onAccent, gameColors.toneK0)
            )

            // RoundedCornerShape(50) means 50 percent corners: on a 40dp-high row each corner gets
            // a 20dp radius, so both ends are fully round.
            FlowRow(
                modifier = Modifier
                    .height(itemHeight)
                    .clip(RoundedCornerShape(50))
                    .background(MaterialTheme.colors.surface)
            ) {

                // Each unit string is both the visible label and the value sent back on tap.
                // Selection is plain string equality, so if selectedUnit matches no entry, nothing
                // is highlighted.
                model.units.forEach {

                    val backgroundColor = if (it == model.selectedUnit) {
                        backgroundColors.selected.get()
                    } else {
                        backgroundColors.unselected.get()
                    }

                    val fontColor = if (it == model.selectedUnit) {
                        fontColors.selected.get()
                    } else {
                        fontColors.unselected.get()
                    }

                    // The clip comes before background and clickable, so both the highlight and
                    // the touch feedback stay pill-shaped.
                    Box(

                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .height(itemHeight)
                            .background(backgroundColor)
                            .clickable {
                                // Sends the tapped unit even when it is already selected. Any
                                // deduplication is left to the caller.
                                onUnitBetSelect(it)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        // SelectableColors is reused here to hold fonts in the same order: regular
                        // for unselected items and bold for the selected one.
                        val fontFamilies = SelectableColors(
                            FontFamily(Font(FontsR.font.font_regular)),
                            FontFamily(Font(FontsR.font.font_bold))
                        )
                        // The item has no fixed width, so the text width plus the 8dp padding on
                        // each side sets how wide each pill is.
                        stringTextComponent(
                            modifier = Modifier
                                .padding(8.dp)
                                .wrapContentSize(),
                            text = it,
                            color = fontColor,
                            fontSize = 16.sp,
                            fontFamily = if (it == model.selectedUnit) {
                                fontFamilies.selected
                            } else {
                                fontFamilies.unselected
                            },
                            textAlign = TextAlign.Center
                        )

                    }
                }
            }
        }
    }
}
