/*
 * Maps the period strings year and month to annuity periods, else null.
 */
package winnings.mapper

import app.draw.jackpot.AnnuityPeriod

internal fun String.toPeriodUnit(): AnnuityPeriod? = when (this) {
    "year" -> AnnuityPeriod.YEAR
    "month" -> AnnuityPeriod.MONTH
    else -> null
}
