/*
 * Keeps one nullable user id in an atomic reference, starting at null; each update replaces it.
 */
package fr.taltanix.appfdj.common.history.store

import java.util.concurrent.atomic.AtomicReference

class KNHistoryStateStore : KNHistoryStateStoreProtocol {

    private val userIdRef = AtomicReference<String?>(null)

    override fun updateUserId(userId: String?) = userIdRef.set(userId)

    override fun getUserId(): String? = userIdRef.get()
}
