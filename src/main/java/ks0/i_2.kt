package ks0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * kotlinx.coroutines.flow operators under their renamed names, called as statics: n is
 * distinctUntilChanged, so a value equal to the previous one is not emitted again.
 */
object i_2 {
    fun <T> n(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
