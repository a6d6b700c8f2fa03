/*
 * Draws a full-width header box whose background is a brush built from two token colours, with the
 * given title text inside it under 16dp vertical padding. The colours are read from
 * LocalDesignTokens during composition. The header therefore follows whatever tokens the nearest
 * provider supplies and recomposes when they change.
 */
package app.favorite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.local.LocalDesignTokens
import app.ui.text.stringTextComponent
import app.ui.theme.DesignColors

/**
 * Component de capçalera de graella amb fons degradat.
 */
@Composable
fun showGridHeader(
    title: String
) {
    // Reading the CompositionLocal here makes this composable depend on the nearest
    // LocalDesignTokens provider.
    val themeState = LocalDesignTokens.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                brush = Brush.b(
                    listOf(
                        themeState.colors.toneI2.resolve(),
                        themeState.colors.toneB.resolve()
                    )
                )
            )
    ) {
        // The title colour comes from DesignColors and not from themeState, so it does not follow
        // the token set.
        stringTextComponent(
            text = title,
            color = DesignColors.gridHeaderTitle,
            modifier = Modifier.padding(vertical = 16.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.f(),
            textAlign = TextAlign.a()
        )
    }
}
