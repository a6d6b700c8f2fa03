/*
 * Classifies where a bet was placed, from a raw channel code.
 */
package bet.history

enum class BetDistributionChannel {
    ONLINE, POINT_OF_SELL;

    companion object {
        /**
         * Only one exact code maps to POINT_OF_SELL; any other string falls back to ONLINE.
         */
        fun fromValue(value: String): BetDistributionChannel {
            return when (value) {
                "FDJ_POS" -> POINT_OF_SELL
                else -> ONLINE
            }
        }
    }
}
