/*
 * Renders a statistics table as one scrolling lazy list of caller-supplied alert and sort slots, a
 * padded header, a clickable row with divider per number, and legal mentions at the end.
 */
package statistics.table.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.spacer.VerticalSpacer
import app.numbers.screen.StatisticNumberUIModel
import app.theme2.GameColors
import app.theme2.ThemedColor

@Composable
fun StatisticsTablesComponent(
    numbers: List<StatisticNumberUIModel>?,
    onNumberClick: (id: Int) -> Unit,
    alertMessage: @Composable () -> Unit,
    sortsGroup: @Composable () -> Unit,
    legalMentions: @Composable () -> Unit,
    horizontalPadding: Dp = 16.dp,
    verticalPadding: Dp = 16.dp
) {
    // Top padding stays 44.dp whatever verticalPadding is, because verticalPadding sets only the
    // bottom.
    LazyColumn(
        contentPadding = PaddingValues(bottom = verticalPadding, top = 44.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        item { alertMessage() }

        item { sortsGroup() }

        // Header and divider share one item, so they scroll together and the 8.dp spacing falls
        // around the pair.
        item {
            val modifier = Modifier.padding(horizontal = horizontalPadding)

            StatisticsTableHeaderComponent(modifier)

            Divider(modifier)
        }

        // A null list shows no rows, just as an empty one does, while header and legal mentions
        // still render.
        if (numbers != null) {
            items(numbers) {
                StatisticsTableRowComponent(Modifier.padding(horizontal = horizontalPadding), it) {
                    // The click reports the model's number as the id.
                    onNumberClick(it.number)
                }
                Divider(
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding)
                        .padding(top = 8.dp),
                    color = ThemedColor(GameColors.rowDivider, GameColors.rowDividerSecondary).resolve()
                )
            }
        }

        item {
            VerticalSpacer(16.dp)
            legalMentions()
        }
    }
}
