package ks0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * kotlinx.coroutines.flow.distinctUntilChanged under its renamed name (the extension form of
 * i_2.n): a value equal to the previous one is not emitted again.
 */
fun <T> Flow<T>.n(): Flow<T> = distinctUntilChanged()
