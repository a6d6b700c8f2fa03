/*
 * Replaces the adapter's id distributor with one that gives out ids by each item's uid2 key, so an
 * item with a repeated key gets back the id it had before.
 */
package app.ids2

import com.mikepenz.fastadapter.IItemAdapter
import com.mikepenz.fastadapter.utils.DefaultIdDistributor
import tiles.TileAdapter

/** Installs an id provider that gives each distinct item key a stable sequential id, starting at 1. */
fun <I : TileAdapter<*>, T : IItemAdapter<*, I>> T.attachIdCache() = this.apply {
    idDistributor =
        object : DefaultIdDistributor<I>() {
            private val lock = Any()
            private var nextId = 1L
            private val idByKey = HashMap<String?, Long>()
            private val keyById = HashMap<Long, String?>()
            override fun nextId(identifiable: I): Long {
                val key = identifiable.uid2
                // The lock makes the lookup, counter increment and map writes one atomic step
                // across threads. A null key is a valid map key and shares a single id.
                synchronized(lock) {
                    var id = idByKey[key]
                    // A key seen for the first time takes the counter's value: keys a, b, a give
                    // ids 1, 2, 1.
                    if (id == null) {
                        id = nextId++
                        idByKey[key] = id
                        keyById[id] = key
                    }
                    return id
                }
            }
        }
}
