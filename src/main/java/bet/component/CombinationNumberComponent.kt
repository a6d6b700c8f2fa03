/*
 * Shows a short count label beside a small vector icon, centered in a row. The label's width is
 * set from the text length, so labels stay aligned when several rows are stacked.
 */
package bet.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppTheme
import app.ui.text.stringTextComponent

@Composable
fun CombinationNumberComponent(modifier: Modifier = Modifier, text: String, iconResId: Int) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // For example "7" gets a 10 dp slot, while "12" gets 20 dp, and so does anything longer
        // such as "123".
        stringTextComponent(
            // single digits get a narrower slot
            modifier = Modifier.width(if (text.length == 1) 10.dp else 20.dp),
            text = text,
            color = AppTheme.textColors.primary,
            fontSize = 12.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )
        // A 2 dp gap separates the label from the 10 dp icon.
        Spacer(modifier = Modifier.width(2.dp))
        Image(
            imageVector = ImageVector.vectorResource(id = iconResId),
            contentDescription = "Icon Boule",
            modifier = Modifier.size(10.dp),
        )
    }
}
