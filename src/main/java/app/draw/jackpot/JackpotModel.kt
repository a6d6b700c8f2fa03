package app.draw.jackpot

/**
 * Jackpot model
 *
 * @param prefix jackpot prefix
 * @param amount jackpot amount
 * @param annuity annuity, if any
 * @param winnersNumber    *REQUIRED* winners number
 * @param isObteVik    *REQUIRED* is super jackpot
 * @param isMinimumJackpot    *REQUIRED* is minimum jackpot
 */
data class JackpotModel(
    val prefix: JackpotPrefix? = null,
    val amount: Long?,
    val annuity: Annuity? = null,
    val winnersNumber: Int,
    val isObteVik: Boolean,
    val isMinimumJackpot: Boolean
) {
    /**
     * A guaranteed super jackpot is announced: its legal mention has a text of its own.
     */
    fun hasJackpot(): Boolean = isObteVik
}
