/*
 * Draws a receipt screen's title as one bold, centred text in the app's font and primary text
 * colour.
 */
package receipttitle

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.AppFonts
import app.theme2.AppTheme
import fr.taltanix.apps.maitre.ui.base.model.TextModel

/**
 * The title of a receipt screen, centred, in a larger size on tablets.
 */
@Composable
fun ReceiptTitle(isTablet: Boolean, title: TextModel, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so any padding it adds lies outside this 24 dp top and 16
    // dp side padding. On tablets the size is 28 sp instead of 22 sp.
    Text(
        text = title.value,
        modifier = modifier.padding(top = 24.dp, start = 16.dp, end = 16.dp),
        color = AppTheme.colors.textPrimary,
        fontSize = if (isTablet) 28.sp else 22.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFonts.fontFamily,
        textAlign = TextAlign.Center,
    )
}
