/*
 * Backs PlatformRandom with ThreadLocalRandom, fetched on every access so each calling thread uses
 * its own generator.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rng.PlatformRandom

internal class ThreadLocalRandomProvider : PlatformRandom() {
    override val impl: Random
        get() = ThreadLocalRandom.current()

    override fun nextInt(from: Int, until: Int): Int {
        // The upper bound is exclusive; from >= until throws IllegalArgumentException.
        return ThreadLocalRandom.current().nextInt(from, until)
    }
}
