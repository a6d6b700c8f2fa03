package app.draw.jackpot

/**
 * Annuity period
 */
enum class AnnuityPeriod {
    /**
     * Annuity's period in months
     *
     */
    MONTH,
    /**
     * Annuity's period in years
     *
     */
    YEAR
}
