package ks0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * kotlinx.coroutines.flow.first under its renamed name: suspends until the flow emits, returns that
 * first value and stops collecting.
 */
suspend fun <T> Flow<T>.v(): T = first()
