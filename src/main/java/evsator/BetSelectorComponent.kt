/*
 * Draws a titled strip of stake chips from a BetSelectorUIModel and reports taps by index.
 * BetSelectorComponent shows a title, then a rounded, bordered row where each entry of
 * model.stakes becomes a FilterChip. The chip whose index equals model.selectedBetStakeIndex is
 * drawn with the selected colours. A click only passes that chip's index to onBetStakeSelect, so
 * the highlight moves only once the caller supplies a model with the new index.
 */
package evsator

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.bet.grid4.BetSelectorUIModel
import app.resources.R
import app.theme2.AppTheme
import app.theme2.SelectableColors
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.stringTextComponent
import app.util5.formatAmount

/**
 * The opt-in is required because FilterChip is marked ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun BetSelectorComponent(
    modifier: Modifier = Modifier,
    model: BetSelectorUIModel,
    onBetStakeSelect: (Int) -> Unit,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
    ) {
        stringTextComponent(
            text = stringResource(R.string.bet_stake_title),
            style = AppTheme.typography.subHeadingMedium,
        )
        Spacer(modifier = Modifier.height(16.dp))

        // The two pairs swap roles. selectedColor holds the chip backgrounds: model.selectedColor
        // when selected, toneB2 otherwise. notSelectedColor holds the text colours: toneC on the
        // selected chip, model.selectedColor on the rest. The selected chip therefore inverts the
        // accent colour.
        val selectedColor = SelectableColors(
            selected = model.selectedColor,
            unselected = ThemedColor(GameColors.toneB2),
        )
        val notSelectedColor = SelectableColors(
            selected = ThemedColor(GameColors.toneC),
            unselected = model.selectedColor,
        )

        Surface(
            shape = RoundedCornerShape(32.dp),
            border = BorderStroke(1.dp, GameColors.toneT0.get()),
        ) {
            // SpaceBetween spreads the chips across the full width. The 2dp padding keeps them
            // inside the 1dp border of the 36dp-high strip.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .padding(2.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // If selectedBetStakeIndex matches no index, for example -1, no chip is
                // highlighted. An empty stakes list leaves an empty bordered strip.
                model.stakes.forEachIndexed { index, stake ->
                    val containerColor = if (index == model.selectedBetStakeIndex) {
                        selectedColor.selected.get()
                    } else {
                        selectedColor.unselected.get()
                    }
                    val contentColor = if (index == model.selectedBetStakeIndex) {
                        notSelectedColor.selected.get()
                    } else {
                        notSelectedColor.unselected.get()
                    }
                    val selected = index == model.selectedBetStakeIndex
                    FilterChip(
                        selected = selected,
                        onClick = { onBetStakeSelect(index) },
                        modifier = Modifier
                            .fillMaxHeight()
                            .widthIn(min = 56.dp),
                        shape = RoundedCornerShape(32.dp),
                        colors = ChipDefaults.filterChipColors(
                            backgroundColor = containerColor,
                            contentColor = contentColor,
                        ),
                    ) {
                        // The text colour is passed here as well, so the label always matches the
                        // colour chosen for its chip. The euro sign is fixed, and only the number
                        // goes through formatAmount.
                        stringTextComponent(
                            modifier = Modifier.fillMaxWidth(),
                            text = "${stake.formatAmount()} €",
                            color = contentColor,
                            style = AppTheme.typography.body,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}
