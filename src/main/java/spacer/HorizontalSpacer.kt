package spacer

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * An empty band between two items, sized by [modifier] (e.g. Modifier.height(16.dp)).
 */
@Composable
fun HorizontalSpacer(modifier: Modifier) {
    Spacer(modifier = modifier)
}
