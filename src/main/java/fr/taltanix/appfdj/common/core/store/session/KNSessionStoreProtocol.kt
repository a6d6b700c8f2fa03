/*
 * Contract to set, read and clear a session id and cash amount.
 */
package fr.taltanix.appfdj.common.core.store.session

interface KNSessionStoreProtocol {
    fun initSessionId(id: String)
    fun initSessionCash(cash: Long)
    fun getSessionCash(): Long?
    fun getSessionId(): String?
    fun clear()
}
