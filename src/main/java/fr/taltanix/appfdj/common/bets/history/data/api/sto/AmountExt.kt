/*
 * Totals stake amounts in euros only; other currencies are skipped, and an empty list gives 0.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

fun List<KNZalveLiaStakeRemote>.toAmount(): Long = this
    .filter { it.currency == fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawAmountCurrencyType.EUR }
    .sumOf { it.amount }
