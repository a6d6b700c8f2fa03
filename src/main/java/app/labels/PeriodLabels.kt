/*
 * Maps each annuity period to its French unit word, MONTH to "mois" and YEAR to "ans".
 */
package app.labels

import app.draw.jackpot.AnnuityPeriod

fun AnnuityPeriod.toLabel(): String {
    val annuityPeriod = when (this) {
        AnnuityPeriod.MONTH -> "mois"
        AnnuityPeriod.YEAR -> "ans"
    }

    return annuityPeriod
}
