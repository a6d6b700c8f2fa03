/*
 * Joins an already formatted amount, the period's label and a duration in years into one annuity
 * caption.
 */
package app.selsarix

import app.draw.jackpot.AnnuityPeriod
import app.labels.toLabel

fun formatAnnuity(
    amountFormatted: String,
    annuityPeriod: AnnuityPeriod,
    annuityDuration: Int
): String =
    "$amountFormatted / ${annuityPeriod.toLabel()} pendant $annuityDuration ans"
