/*
 * Renders an exceptional profit as a rounded card filling the width. For each annuity it shows a
 * row with the amount in extra-bold and the duration, then a smaller count line when the model
 * gives one. After the annuities comes the cash total, when present. Every text shares one themed
 * primary colour, and the card background switches between a light and a dark tone.
 */
package bet.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import bet.ui.model.ExceptionalProfitUIModel

/**
 * Detail of an exceptional profit under a grid: one line per annuity (amount and duration, then
 * the number of annuities when there are several), then the cash total when there is one.
 */
@Composable
fun ExceptionalProfitComponent(
    modifier: Modifier = Modifier,
    exceptionalProfitUIModel: ExceptionalProfitUIModel
) {
    // A single ThemedColor serves every text, and TextComponent receives it unresolved.
    val textColor = ThemedColor(light = GameColors.textPrimaryLight, dark = GameColors.textPrimaryDark)
    // Surface needs a concrete Color, hence the get() here, unlike the texts.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(4.dp),
        color = ThemedColor(light = GameColors.toneL0, dark = GameColors.toneM0).get()
    ) {
        // The 4dp spacing separates every line, including each count line from its annuity row.
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Annuities appear in list order. An empty list leaves only the total, and the card
            // stays empty if totalCash is null too.
            exceptionalProfitUIModel.annuities.forEach { annuity ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TextComponent(
                        text = annuity.amount,
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                    TextComponent(
                        text = annuity.duration,
                        color = textColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
                // The count is a separate line below the row, not inside it, and uses a smaller
                // 12sp.
                annuity.count?.let {
                    TextComponent(
                        text = it,
                        color = textColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
            // The total uses the same size and weight as the annuity amounts, so it reads as one
            // more amount.
            exceptionalProfitUIModel.totalCash?.let {
                TextComponent(
                    text = it,
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.ExtraBold
                )
            }
        }
    }
}
