/*
 * Parcelable amount pairing a Long value with a currency string, used as a bet's profit.
 */
package fr.taltanix.appfdj.common.bets.core.data.proxy

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

import kotlinx.parcelize.Parcelize

@Parcelize
data class KNBetAmountProxy(
    val value: Long,
    val currency: String
) : AndroidParcel
