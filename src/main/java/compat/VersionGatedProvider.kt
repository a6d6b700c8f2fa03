/*
 * Chooses the default random source from the Android SDK level, read by reflection. A
 * ThreadLocalRandomProvider is returned at level 34 or higher, and also when the level can't be
 * read; otherwise the parent provider's default is used.
 */
package compat

import platform.PlatformProvider
import random.ThreadLocalRandomProvider
import rng.RandomSource

public open class VersionGatedProvider : PlatformProvider() {
    override fun defaultRandom(): RandomSource {
        return if (supportsVersion(34)) {
            ThreadLocalRandomProvider()
        } else {
            super.defaultRandom()
        }
    }

    private fun supportsVersion(version: Int): Boolean {
        // A missing or non-positive level counts as supported, so runtimes without the Build class
        // get the thread-local source.
        val sdkInt = BuildVersion.sdkInt ?: return true
        return sdkInt >= version
    }

    private object BuildVersion {
        // Non-positive values are treated as unknown
        val sdkInt: Int? = getIntField("android.os.Build\$VERSION", "SDK_INT")?.takeIf { it > 0 }

        private fun getIntField(className: String, fieldName: String): Int? {
            return try {
                Class.forName(className).getField(fieldName).get(null)
            } catch (e: Throwable) {
                null
            } as? Int
        }
    }
}
