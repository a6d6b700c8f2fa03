/*
 * Holds at most one history proxy in an AtomicReference: init replaces any earlier proxy, clear
 * empties it, and get returns null before init or after clear.
 */
package fr.taltanix.appfdj.common.bets.history.store

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy

import java.util.concurrent.atomic.AtomicReference

internal class KNSolviVexStore : KNSolviVexStoreProtocol {

    private val history: AtomicReference<KNSolviVexProxy?> = AtomicReference(null)

    override fun clear() {
        history.set(null)
    }

    override fun get(): KNSolviVexProxy? = history.get()

    override fun init(history: KNSolviVexProxy) {
        this.history.set(history)
    }

}
