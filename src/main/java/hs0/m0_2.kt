package hs0

import kotlinx.coroutines.CoroutineScope

/**
 * The application-wide coroutine scope under its renamed name, as CoreComponent.coroutineScope()
 * hands it out and the tracking factory passes it on as a [CoroutineScope].
 */
interface m0_2 : CoroutineScope
