package fr.taltanix.appfdj.common.core.store.datenow

/**
 * getTimestamp is non-null, but getDate may return null.
 */
interface KNDateStoreProtocol {
    fun getTimestamp(): Long
    fun getDate(): String?
}
