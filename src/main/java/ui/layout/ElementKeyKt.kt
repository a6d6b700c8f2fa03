package ui.layout

import kotlin.coroutines.CoroutineContext

// Key under which a ScaledElement is stored in a coroutine context
fun ScaledElement.key(): CoroutineContext.Key<ScaledElement> = ScaledElement.Key
