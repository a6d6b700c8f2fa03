/*
 * Shows one full-width row with a fixed localized label at the start and the caller's already
 * formatted duration string at the end. Both texts share the same 12 sp resource color; only the
 * value is bold italic.
 */
package app.myspace.sections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.stringTextComponent

@Composable
fun MySpaceSessionDurationComponent(sessionDuration: String) {
    // SpaceBetween pushes the label to the start edge and the value to the end edge. Padding is on
    // the sides and bottom only, so the row sits directly under whatever is above it.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                ),
        horizontalArrangement = Arrangement.SpaceBetween) {
        stringTextComponent(
            text = stringResource(id = R.string.session_duration_label),
            color = colorResource(id = R.color.my_space_text),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal)
        stringTextComponent(
            text = sessionDuration,
            color = colorResource(id = R.color.my_space_text),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Italic)
    }
}
