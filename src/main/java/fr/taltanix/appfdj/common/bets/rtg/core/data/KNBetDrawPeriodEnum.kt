/*
 * Draw periods as bit masks; NOON_EVENING sets both single-period bits.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data

enum class KNBetDrawPeriodEnum(val drawmask: Int) {
    NOON(0b0010), EVENING(0b0100), NOON_EVENING(0b0110);

    companion object {
        /**
         * Unmatched masks give null.
         */
        operator fun invoke(rawValue: Int) = values().firstOrNull {
            it.drawmask == rawValue
        }
    }
}
