package app.draw.jackpot

/**
 * Jackpot annuity
 *
 * @param amount annuity amount
 * @param period annuity period
 * @param duration annuity duration
 */
data class Annuity(
    val amount: Long?,
    val period: AnnuityPeriod?,
    val duration: Int?
)
