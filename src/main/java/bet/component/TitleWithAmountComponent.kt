/*
 * Shows a bold title and, optionally, an amount on one row, separated by a thin vertical divider.
 * The second function turns TextUIModel values into strings and delegates to the first, so both
 * share one layout.
 */
package bet.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.TextUIModel
import design.R
import androidx.compose.ui.text.font.FontWeight
import app.ui.text.stringTextComponent
import theme.AppTheme

@Composable
fun TitleWithAmount(
    modifier: Modifier = Modifier,
    title: String,
    amount: String?
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        stringTextComponent(
            text = title,
            color = AppTheme.textColors.primary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

        // When amount is null, both the divider and the amount are left out, and the row holds
        // only the title.
        amount?.let {
            // The divider is 1dp wide and 24dp tall, with 8dp of padding on each side between the
            // title and the amount.
            Divider(
                modifier = Modifier.padding(horizontal = 8.dp).height(24.dp).width(1.dp),
                color = colorResource(R.color.divider)
            )
            stringTextComponent(
                text = amount,
                color = AppTheme.textColors.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

@Composable
fun TitleWithAmountText(
    modifier: Modifier = Modifier,
    title: TextUIModel,
    amount: TextUIModel?
) {
    // The safe call keeps a null amount null, so TitleWithAmount also omits the divider in that
    // case.
    TitleWithAmount(
        title = title.asString(),
        modifier = modifier,
        amount = amount?.asString(),
    )
}
