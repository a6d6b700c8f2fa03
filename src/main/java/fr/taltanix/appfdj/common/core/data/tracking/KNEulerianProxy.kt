package fr.taltanix.appfdj.common.core.data.tracking

/**
 * Eulerian proxy object. Used to send analytics data to Eulerian.
 *
 * @property productPage Raw Eulerian page tracking.
 * @property gameName Optional Eulerian Archive.
 * @property falconID FalconID.
 * @property path Eulerian path (eg: "site::section::pagename")
 * @property product Product tracking information
 */
data class KNEulerianProxy(
    val path: String,
    val gameName: String? = null,
    val productPage: Map<String, String>,
    val falconID: String? = null,
    val product: KNEulerianProductProxy? = null,
)
