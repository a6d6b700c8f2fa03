/*
 * Emission span given as a duration and unit; withAmount builds the matching EmissionRate.
 */
package app.particles

import java.util.concurrent.TimeUnit

data class Emitter(val duration: Long, val timeUnit: TimeUnit) {
    fun withAmount(amount: Int) = EmissionRate(this).setAmount(amount)
}
