/*
 * Contract for a holder of one optional history proxy that can be set, read and cleared.
 */
package fr.taltanix.appfdj.common.bets.history.store

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy

internal interface KNSolviVexStoreProtocol {

    fun clear()

    fun get(): KNSolviVexProxy?

    fun init(history: KNSolviVexProxy)

}
