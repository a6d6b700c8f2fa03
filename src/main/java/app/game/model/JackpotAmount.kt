package app.game.model

import app.draw.jackpot.JackpotPrefix

/**
 * Instant games take a text prefix; RTG uses JackpotPrefix and an optional winner count.
 */
sealed class JackpotAmount(open val amount: Long, open val exponent: String?) {
    data class InstantGame(override val amount: Long, override val exponent: String?, val prefix: String?) : JackpotAmount(amount, exponent)
    data class RTG(override val amount: Long, override val exponent: String?, val prefix: JackpotPrefix? = null, val nbWinners: Int? = null) : JackpotAmount(amount, exponent)
}
