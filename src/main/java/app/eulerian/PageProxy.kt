/*
 * Path, uid, page properties and optional product used by trackPageProxy and trackConfirmation.
 */
package app.eulerian

data class EulerianProxy(
    val path: String,
    val gameName: String?,
    val productPage: Map<String, String>,
    val falconID: String?,
    val product: EulerianProductProxy?
)
