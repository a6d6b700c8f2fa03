/*
 * Contract for storing and reading back a single nullable user id.
 */
package fr.taltanix.appfdj.common.history.store

interface KNHistoryStateStoreProtocol {

    fun updateUserId(userId: String?): Unit

    fun getUserId(): String?
}
