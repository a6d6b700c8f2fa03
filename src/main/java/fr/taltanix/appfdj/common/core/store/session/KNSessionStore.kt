/*
 * Holds the session id and cash in atomic references. Both are null until their init call and go
 * back to null after clear.
 */
package fr.taltanix.appfdj.common.core.store.session

import java.util.concurrent.atomic.AtomicReference

class KNSessionStore : KNSessionStoreProtocol{

    private val id: AtomicReference<String?> = AtomicReference(null)
    private val cash: AtomicReference<Long?> = AtomicReference(null)

    override fun initSessionId(id: String) {
        this.id.set(id)
    }

    override fun initSessionCash(cash: Long) {
        this.cash.set(cash)
    }

    /**
     * Null before initSessionCash or after clear.
     */
    override fun getSessionCash(): Long? = this.cash.get()

    override fun getSessionId(): String? = this.id.get()
    /**
     * Resets both values, so later getters return null until init is called again.
     */
    override fun clear() {
        this.id.set(null)
        this.cash.set(null)
    }
}
