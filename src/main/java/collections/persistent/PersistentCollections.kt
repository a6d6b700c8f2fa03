/*
 * Top-level factories returning a PersistentMap, PersistentVector or PersistentOrderedSet, each
 * obtained from a separate implementation object.
 */
package collections.persistent

import p1.l_2
import q1.d_2
import persistent.b_2

public fun <K, V> persistentMapOf(): PersistentMap<K, V> = d_2.d.a()

public fun <E> persistentListOf(): PersistentVector<E> = l_2.b()

public fun <E> persistentSetOf(): PersistentOrderedSet<E> = b_2.e.a()
