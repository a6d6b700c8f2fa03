/*
 * Product fields where null values are passed through, and null params add no product params.
 */
package app.eulerian

data class EulerianProductProxy(
    val productID: String?,
    val group: String?,
    val params: Map<String, String>?
)
