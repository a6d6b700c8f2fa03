/*
 * Holds cumulated values plus optional counters, target amount and codes; only cumulates is
 * declared non-null.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class DataRemote(
    val cumulates: List<CumulateRemote>,
    val counterPDJ: List<CounterCumulateRemote>?,
    val counterFreePDJ: List<CounterCumulateRemote>?,
    val targetAmount: AmountRemote?,
    val code: String?,
    val codePromotion: String?
)
