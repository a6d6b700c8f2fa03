/*
 * Shows a centred, formatted message with an optional action button beneath it, laid out by the
 * window width class. The title resource is formatted with titleArgument and is always drawn after
 * an 8 dp spacer. The button and its 16 dp spacer appear only when both onRetry and
 * buttonDescription are supplied.
 */
package app.ui.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import androidx.compose.foundation.layout.Spacer
import app.theme2.DesignTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.text.style.TextAlign

@Composable
fun descriptionButtonComponent(modifier: Modifier = Modifier,
                               title: Int,
                               titleArgument: String = "",
                               buttonDescription: Int? = null,
                               onRetry: (() -> Unit)? = null) {

    // In a compact window the button gets the full width; in a wider one it gets half the width
    // but never less than 240 dp.
    val isMobile = rememberWindowSize().width == WindowSizeClass.Compact
    val widthFraction = if (isMobile) 1F else 0.5F
    // Each spacer, the text and the button all receive the same caller modifier, so anything it
    // carries is repeated on every one of them.
    Spacer(modifier = modifier.height(8.dp))
    TextComponent(
        modifier = modifier,
        text = TextUIModel.Res.FormattedRes(title, titleArgument),
        color = ThemedColor(GameColors.textPrimary),
        textAlign = TextAlign.Center,
        style = DesignTheme.typography.body,
    )
    if (onRetry != null && buttonDescription != null) {
        Spacer(modifier = modifier.height(16.dp))
        ButtonComponent(
            modifier = if (isMobile) {
                modifier.fillMaxWidth()
            } else {
                modifier.fillMaxWidth(widthFraction).widthIn(min = 240.dp)
            },
            text = stringResource(buttonDescription),
            contentColor = MaterialTheme.colors.onPrimary,
            textHeight = 8.dp,
            backgroundColor = GameColors.buttonPrimary,
            onClick = onRetry
        )
    }


}
