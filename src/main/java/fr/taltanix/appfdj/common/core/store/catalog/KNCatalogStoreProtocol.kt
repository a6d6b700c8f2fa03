/*
 * Contract to store a catalog proxy through init and read it back, possibly null.
 */
package fr.taltanix.appfdj.common.core.store.catalog

import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNCatalogProxy

interface KNCatalogStoreProtocol {
    fun init(catalog: KNCatalogProxy)
    fun get(): KNCatalogProxy?
}
