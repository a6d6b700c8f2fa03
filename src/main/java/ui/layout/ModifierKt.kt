/*
 * Chains two modifiers, returning this unchanged when the other is the empty Modifier.
 */
package ui.layout

import androidx.compose.ui.CombinedModifier
import androidx.compose.ui.Modifier

infix fun Modifier.then(other: Modifier): Modifier =
	if (other === Modifier) this else CombinedModifier(this, other)
