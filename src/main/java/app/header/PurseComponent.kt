/*
 * Shows a purse value as a clickable rounded pill: the caller supplies the text, both colours and
 * the tap handler, and stringTextComponent renders the text at a fixed size and weight.
 */
package app.header

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.stringTextComponent

@Composable
fun renderPurse(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    textColor: Color,
    value: String,
    onClick: () -> Unit
) {
    // Order matters here: clip comes first so the background and click ripple follow the 20dp
    // rounded shape, and padding comes last so the 6dp gap sits inside the clickable area.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(backgroundColor)
            .clickable { onClick() }
            .padding(6.dp),
        contentAlignment = Alignment.Center
    ) {
        stringTextComponent(
            text = value,
            color = textColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp
        )
    }
}
