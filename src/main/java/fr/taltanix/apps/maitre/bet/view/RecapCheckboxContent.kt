/*
 * Shows the recap's checkbox row, with its checked state kept inside the composable rather than in
 * uiModel, which supplies only the text. The state starts unchecked and rememberSaveable restores
 * it after recreation. The row click and the checkbox both write that same state.
 */
package fr.taltanix.apps.maitre.bet.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import components.CheckboxUIModel

/**
 * The recap's checkbox row: the checkbox, then its text. The whole row toggles the box, and the
 * checked state survives a configuration change. On a compact window the row takes the full
 * height it is given.
 */
@Composable
fun RecapCheckboxContent(
    shouldScreenFullHeight: Boolean,
    uiModel: CheckboxUIModel,
    modifier: Modifier = Modifier,
) {
    var isChecked by rememberSaveable { mutableStateOf(false) }
    // clickable comes before padding, so the padded margin around the box and the text also takes
    // taps. fillMaxHeight is added only when shouldScreenFullHeight is true; otherwise the row
    // wraps its content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (shouldScreenFullHeight) Modifier.fillMaxHeight() else Modifier)
            .clickable { isChecked = !isChecked }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Ticked and unticked share the accent colour, so only the tick mark shows the state.
        Checkbox(
            checked = isChecked,
            onCheckedChange = { isChecked = it },
            colors = CheckboxDefaults.colors(
                checkedColor = GameColors.accent,
                uncheckedColor = GameColors.accent,
            ),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The text colour follows the light or dark theme through ThemedColor.
        TextComponent(
            text = uiModel.text,
            color = ThemedColor(GameColors.textPrimaryLight, GameColors.textPrimaryDark).get(),
            fontSize = 14.sp,
        )
    }
}
