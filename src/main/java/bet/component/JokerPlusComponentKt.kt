/*
 * Draws a Joker Plus block: a logo, then one detail row per entry of the model's jokerPlus list,
 * each followed by a 16dp gap, so a gap also trails the last row. Each row shows a title and
 * amount, an optional bold option label, and, when showDetail is true, a code badge and an
 * optional profit.
 */
package bet.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTheme
import app.theme2.ComponentStyles
import app.ui.text.stringTextComponent
import bet.ui.model.JokerPlusDetailUIModel
import bet.ui.model.JokerPlusUIModel

@Composable
fun JokerPlusComponent(
    modifier: Modifier = Modifier,
    uiModel: JokerPlusUIModel,
    showDetail: Boolean = true
) {
    Column(modifier,
        Arrangement.Top,
        Alignment.Start) {
        Image(uiModel.logo.asVector(), "joker plus")
        Spacer(modifier = Modifier.height(16.dp))
        // An empty jokerPlus list leaves only the logo and the 16dp gap below it.
        for (element in uiModel.jokerPlus) {
            // Every row gets the same showDetail flag.
            JokerPlusDetailComponent(uiModel = element, showDetail = showDetail)
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

@Composable
private fun JokerPlusDetailComponent(
    uiModel: JokerPlusDetailUIModel,
    showDetail: Boolean = true
) {
    // IntrinsicSize.Min height sizes the row to its tallest child's minimum intrinsic height, so
    // the columns and centred items share one height.
    Row(
        Modifier.height(IntrinsicSize.Min).fillMaxWidth(),
        Arrangement.Start,
        Alignment.CenterVertically
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TitleWithAmountText(
                title = uiModel.title,
                amount = uiModel.amount
            )
            // When optionLabel is null, both the label and the 8dp gap above it are skipped.
            if (uiModel.optionLabel != null) {
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                stringTextComponent(
                    text = uiModel.optionLabel.asString(),
                    color = AppTheme.textColors.primary,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        Spacer(modifier = Modifier.width(18.dp))
        // With showDetail false, only the title column and the 18dp gap remain, so the code and
        // profit are both hidden.
        if (showDetail) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    Modifier.height(IntrinsicSize.Min),
                    Arrangement.Start,
                    Alignment.CenterVertically
                ) {
                    CodeComponent(
                        backgroundColor = ComponentStyles.lightStyle,
                        text = uiModel.code.asString()
                    )
                }
            }
            if (uiModel.profit != null) {
                // Weight 1 makes this spacer take the row's leftover width, pushing the profit to
                // the row's end because the row fills the width.
                Spacer(modifier = Modifier.width(8.dp).weight(1f))
                ProfitComponent(
                    uiModel = uiModel.profit,
                    fontSize = ProfitStyle.H3
                )
            }
        }
    }
}
