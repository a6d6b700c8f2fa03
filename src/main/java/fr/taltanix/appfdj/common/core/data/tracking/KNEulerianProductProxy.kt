package fr.taltanix.appfdj.common.core.data.tracking

/**
 * Eulerian product proxy object. Used to send product information to Eulerian.
 *
 * @property productID Product unique ID.
 * @property group Product group.
 */
data class KNEulerianProductProxy(
    val productID: String? = null,
    val group: String? = null,
    val params: Map<String, String>? = null,
)
