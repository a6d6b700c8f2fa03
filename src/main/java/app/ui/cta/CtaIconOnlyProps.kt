/*
 * Holds the themed colours and border width that CtaIconOnly resolves when drawing.
 */
package app.ui.cta

import androidx.compose.ui.unit.Dp
import app.theme2.ThemedColor

data class CtaIconOnlyProps(
	val tintColor: ThemedColor,
	val backgroundColor: ThemedColor,
	val borderColor: ThemedColor,
	val borderWidth: Dp
)
