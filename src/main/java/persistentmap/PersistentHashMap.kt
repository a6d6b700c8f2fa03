/*
 * Wraps a root node and an entry count. The builder and the insert method either hand back an
 * existing instance or create a new one around a different node.
 */
package persistentmap

import l1.c2_2
import l1.d2_2
import l1.f4_2
import l1.v_2
import l1.z_2

import q1.t_2

class PersistentHashMap(
    node: t_2<v_2<Any?>, f4_2<Any?>>,
    size: Int,
) : q1.d_2<v_2<Any?>, f4_2<Any?>>(node, size), d2_2 {

    override fun <T> a(key: v_2<T>): T {
        return z_2.b(this, key)
    }

    override fun b(key: v_2<*>): Any {
        return c2_2.a(this, key)
    }

    class PersistentHashMapBuilder(map: PersistentHashMap) : q1.f_2<v_2<Any?>, f4_2<Any?>>(map), d2_2.a_2 {
        private var map: PersistentHashMap = map

        override fun e0(): PersistentHashMap {
            val current = map
            // Reuse the last built map while the node is unchanged
            map = if (c() === current.o()) {
                current
            } else {
                // When the node differs, g is called with a fresh s1.e_2 before the new map is
                // built from c() and the builder's size.
                g(s1.e_2())
                PersistentHashMap(c(), size)
            }
            return map
        }
    }

    override fun builder(): PersistentHashMapBuilder {
        return PersistentHashMapBuilder(this)
    }

    override fun r(key: v_2<Any?>, value: f4_2<Any?>): d2_2 {
        val result: t_2.b_2<v_2<Any?>, f4_2<Any?>>? = o().P(key.hashCode(), key, value, 0)
        // A null result from P returns this same instance; otherwise the new map takes result.a()
        // as its node and adds result.b() to size.
        return if (result == null) this else PersistentHashMap(result.a(), size + result.b())
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val empty = PersistentHashMap(t_2.e.a() as t_2<v_2<Any?>, f4_2<Any?>>, 0)
    }
}
