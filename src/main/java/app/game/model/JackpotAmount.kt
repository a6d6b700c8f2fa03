/*
 * Jackpot amounts as a sealed pair of variants that share an amount and an optional exponent
 * string.
 */
package app.game.model

import app.draw.jackpot.JackpotPrefix

sealed class InstantGame(open val amount: Long, open val exponent: String?) {
    /**
     * This variant keeps its prefix as plain text.
     */
    data class InstantGameData(override val amount: Long, override val exponent: String?, val prefix: String?) : InstantGame(amount, exponent)
    /**
     * This variant uses a typed prefix and an optional winner count, and both default to null.
     */
    data class RtgGame(override val amount: Long, override val exponent: String?, val prefix: JackpotPrefix? = null, val nbWinners: Int? = null) : InstantGame(amount, exponent)
}
