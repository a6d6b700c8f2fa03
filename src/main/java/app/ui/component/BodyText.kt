package app.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.text.stringTextComponent

/**
 * The body text of a message, in the given [style] (its colour included).
 */
@Composable
fun BodyText(
    text: String,
    style: TextStyle,
    modifier: Modifier = Modifier,
) {
    stringTextComponent(
        text = text,
        modifier = modifier,
        style = style,
    )
}
