package ks0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

/**
 * kotlinx.coroutines.flow.firstOrNull under its renamed name: the flow's first value, or null when
 * it completes without emitting.
 */
suspend fun <T> Flow<T>.x(): T? = firstOrNull()
