package app.eulerian

/**
 * Immutable Data Object describing a transaction for a Order event
 */
data class Order(
    val transactionID: String,
    val amount: Double,
    val type: String,
    val currency: String,
    val properties: Map<String, String>
)
