/*
 * Read-only view over a KNMediaProxy; type and uri are fetched from the proxy on every access
 * rather than stored.
 */
package fr.taltanix.appfdj.common.core.model.common

import fr.taltanix.appfdj.common.core.data.common.proxy.KNMediaProxy

data class KNMediaModel(private val proxy: KNMediaProxy) : KNMediaModelProtocol {
    override val type: KNMediaTypeEnum
        get() = proxy.type
    override val uri: String
        get() = proxy.uri
}
