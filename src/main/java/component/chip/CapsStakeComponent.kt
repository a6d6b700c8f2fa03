package component.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme2.DesignTheme
import app.ui.text.stringTextComponent

/**
 * Reusable @composable function for displaying text with a rounded background.
 *
 * @param modifier Modifier for setting size, shape, color, etc.
 * @param value The text to display.
 * @param textStyle Text style. Default: DesignTheme.typography.body.
 */
@Composable
fun CapsStakeComponent(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    textColor: Color,
    textStyle: TextStyle = DesignTheme.typography.body,
    value: String
) {
    // Background comes before padding, so the 16 dp rounded fill also covers the 8 dp by 4 dp
    // inset. Swapping the two would shrink the fill to the text bounds.
    Box(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(16.dp) // Rounded background shape
            )
            .padding(horizontal = 8.dp, vertical = 4.dp),
        contentAlignment = Alignment.Center
    ) {
        // Centering only has an effect when the caller's modifier makes the box larger than the
        // text.
        stringTextComponent(
            text = value,
            color = textColor,
            textAlign = TextAlign.Center,
            style = textStyle
        )
    }
}
