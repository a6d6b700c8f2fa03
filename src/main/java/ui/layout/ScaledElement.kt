/*
 * A coroutine context element that carries a scale and is stored and looked up under its companion
 * Key.
 */
package ui.layout

import kotlin.coroutines.CoroutineContext

interface ScaledElement : CoroutineContext.Element {
	val scale: Float
	
	companion object Key : CoroutineContext.Key<ScaledElement>
}
