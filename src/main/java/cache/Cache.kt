/*
 * Defines a string-keyed disk cache. A lookup yields a Snapshot exposing data and metadata paths.
 * An edit yields an Editor whose paths are committed into a Snapshot or aborted. Builder gathers a
 * directory, size fraction, file system and dispatcher, and build turns them into a byte limit for
 * RealDiskCache.
 */
package cache

import android.os.StatFs
import java.io.Closeable
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath

interface Cache {
    val fileSystem: FileSystem

    fun get(key: String): Snapshot?

    fun edit(key: String): Editor?

    interface Snapshot : Closeable {
        val data: Path
        val metadata: Path

        fun edit(): Editor?
    }

    interface Editor {
        val data: Path
        val metadata: Path

        fun abort()
        fun commit(): Snapshot?
    }

    class Builder {
        private var directory: Path? = null
        private var size: Long = 0L
        private var fileSystem: FileSystem = FileSystem.SYSTEM

        private var percent = 2e-2 // 2%

        private val minSize = 10L * 1024 * 1024
        private val maxSize = 250L * 1024 * 1024

        private var dispatcher: CoroutineDispatcher = Dispatchers.IO

        fun setDirectory(directory: File): Builder =
            setDirectory(directory.toPath())

        fun setDirectory(directory: Path): Builder {
            this.directory = directory
            return this
        }

        fun setPercent(percent: Double): Builder {
            // Clearing size makes build derive the limit from percent. When percent is 0.0, build
            // falls back to this size field instead.
            require(percent in 0.0..1.0) { "size must be in the range [0.0, 1.0]." }

            size = 0
            this.percent = percent
            return this
        }

        fun build(): Cache {
            val directory = directory
                ?: throw IllegalStateException("directory == null")

            // A positive percent sizes the cache from the free space of the directory's volume
            val size = if (percent > 0.0) try {
                val dir = directory.toFile().apply { mkdir() }
                val statistics = StatFs(dir.absolutePath)
                val blocks = statistics.blockCountLong
                // This uses the volume's total block count. For example, 2% of a 64 GiB volume is
                // about 1.37 GB, which is then clamped to the 250 MiB maximum.
                val size = percent * blocks * statistics.blockSizeLong

                size
                    .toLong()
                    .coerceIn(minimumValue = minSize, maximumValue = maxSize)
            } catch (e: Exception) {
                // Any exception while reading volume statistics yields the 10 MiB minimum.
                minSize
            } else
                size

            return RealDiskCache(size, directory, fileSystem, dispatcher)
        }
    }
}
