package ks0;

import kotlinx.coroutines.flow.Flow;

/**
 * kotlinx.coroutines.flow.Flow under the renamed name the generated DAO classes return.
 */
public interface g_2<T> extends Flow<T> {
}
