/*
 * Adapts a DiskLruCache to the Cache interface, storing each entry under a key derived from the
 * caller's key through h_2. Because get and edit apply the same key transform, they reach the same
 * entry. SnapshotImpl and EditorImpl wrap the underlying snapshot and editor, exposing source 0 as
 * metadata and source 1 as data. A snapshot can open an editor, and a committed editor yields a
 * new snapshot.
 */
package cache

import hs0.i0_2
import vt0.h_2
import vt0.k_2
import vt0.q0_2

/**
 * @param maxSize max size for cache
 * @param directory path of cache
 * @param cleanupDispatcher Dispatcher used to clean disk cache
 */
class RealDiskCache(
    val maxSize: Long,
    val directory: q0_2,
    fileSystem: k_2,
    cleanupDispatcher: i0_2
) : Cache {
    private val cache = DiskLruCache(fileSystem, directory, cleanupDispatcher, maxSize, 1, 2)

    override val fileSystem: k_2 = fileSystem

    override fun get(key: String): Cache.Snapshot? {
        val hashKey = this.hashKey(key)
        // When the underlying cache returns null for the derived key, the null is passed through
        // and no SnapshotImpl is created.
        return this.cache[hashKey]?.let(RealDiskCache::SnapshotImpl)
    }

    override fun edit(key: String): Cache.Editor? {
        val hashKey = this.hashKey(key)
        return this.cache.edit(hashKey)?.let(RealDiskCache::EditorImpl)
    }

    private fun hashKey(key: String): String {
        return h_2.d.d(key).O().y()
    }

    private class SnapshotImpl(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override fun getMetadata(): q0_2 {
            return this.snapshot.getSource(0)
        }

        override fun getData(): q0_2 {
            return this.snapshot.getSource(1)
        }

        /**
         * Returns null when the underlying snapshot cannot be edited.
         */
        override fun edit(): EditorImpl? {
            return this.snapshot.edit()?.let(RealDiskCache::EditorImpl)
        }

        override fun close() {
            this.snapshot.close()
        }
    }

    private class EditorImpl(private val editor: DiskLruCache.Editor) : Cache.Editor {
        override fun getMetadata(): q0_2 {
            return this.editor.newSource(0)
        }

        override fun getData(): q0_2 {
            return this.editor.newSource(1)
        }

        /**
         * A null result from commit is returned as null, so callers get no snapshot in that case.
         */
        override fun commit(): SnapshotImpl? {
            return this.editor.commit()?.let(RealDiskCache::SnapshotImpl)
        }

        override fun abort() {
            this.editor.abort()
        }
    }
}
