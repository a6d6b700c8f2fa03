/*
 * Applies a predicate or a single fold step to one modifier element itself, without any traversal.
 */
package ui.layout

import androidx.compose.ui.Modifier

infix fun Modifier.Element.test(predicate: (Modifier.Element) -> Boolean): Boolean = predicate(this)

fun <R> Modifier.Element.foldWith(initial: R, operation: (R, Modifier.Element) -> R): R =
	operation(initial, this)
