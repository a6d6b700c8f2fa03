package app.ui.modifier

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier

/**
 * The modifier of a whole screen: it takes all the space its parent gives.
 */
fun Modifier.screenModifier(): Modifier = this.fillMaxSize()
