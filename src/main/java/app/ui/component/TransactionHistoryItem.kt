/*
 * Lays out one transaction as a row of two columns pushed to opposite edges by SpaceBetween: a
 * weighted column of four stacked texts on the left and a column of amounts on the right. Every
 * text goes through TextComponent. The left texts use theme colours, while each amount takes the
 * colour carried by its own detail.
 */
package app.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.text.TextComponent
import purse.model.TransactionHistoryUIModel

/**
 * One row of the transaction history: title, source, date and ticket number on the left, and
 * each amount of the transaction on the right in its own colour.
 */
@Composable
fun TransactionHistoryItem(
    modifier: Modifier = Modifier,
    item: TransactionHistoryUIModel,
) {
    // The caller's modifier comes first in the chain, and this row then adds full width and 12 dp
    // of vertical padding only; any horizontal inset is up to the caller.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // In a Row, unweighted children are measured first, so weight(1f) gives this column only
        // the width the amount column leaves; long texts then wrap here instead of pushing the
        // amounts out.
        Column(modifier = Modifier.weight(1f)) {
            TextComponent(
                text = item.title,
                color = AppTheme.textColors.primary,
                fontWeight = FontWeight.Bold,
            )
            // Source, date and ticket number share the secondary colour and regular weight, which
            // sets them apart from the bold title above.
            TextComponent(text = item.source, color = AppTheme.textColors.secondary)
            TextComponent(text = item.date, color = AppTheme.textColors.secondary)
            TextComponent(text = item.ticketNumber, color = AppTheme.textColors.secondary)
        }
        // This column has no weight, so its width is that of its widest amount, and End alignment
        // lines the amounts up on the right edge.
        Column(horizontalAlignment = Alignment.End) {
            // Draws one bold line per detail, in list order; an empty details list leaves this
            // column empty, with no width.
            item.details.forEach { detail ->
                TextComponent(
                    text = detail.amount,
                    color = detail.color,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
