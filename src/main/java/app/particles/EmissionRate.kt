/*
 * Stores the emitter's duration in milliseconds and a rate equal to one divided by an amount.
 */
package app.particles

import java.util.concurrent.TimeUnit

class EmissionRate(emitter: Emitter) {

    var rate: Float = 0f
        private set

    val durationMillis: Long =
            TimeUnit.MILLISECONDS.convert(emitter.duration, emitter.timeUnit)

    /**
     * For example, an amount of 4 gives 0.25; an amount of 0 gives Float Infinity.
     */
    fun setAmount(amount: Int) = this.apply { rate = 1f / amount.toFloat() }
}
