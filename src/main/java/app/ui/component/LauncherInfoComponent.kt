/*
 * Draws each string of the list as a 12sp normal-weight text line, centred in a full-width column.
 */
package app.ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.text.stringTextComponent

@Composable
fun LauncherInfo(uiModel: List<String>, index: Int) {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // An empty list draws an empty column; one line is drawn per string, in list order.
        uiModel.forEach { serial ->
            stringTextComponent(
                text = serial,
                color = colorResource(index),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
