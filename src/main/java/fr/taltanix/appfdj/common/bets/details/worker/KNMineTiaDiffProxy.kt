/*
 * Holds two KNMineTiaProxy values, oldState and newState, as one value with data-class equality
 * and copy.
 */
package fr.taltanix.appfdj.common.bets.details.worker

data class KNMineTiaDiffProxy(
    val oldState: KNMineTiaProxy,
    val newState: KNMineTiaProxy
)
