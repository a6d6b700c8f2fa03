package fr.taltanix.appfdj.common.core.store.datenow

/**
 * timestamp is non-null, but date may be null.
 */
interface KNDateStoreProtocol {
    val timestamp: Long
    val date: String?
}
