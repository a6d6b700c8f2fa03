package app.betting.model

/**
 * Paths of the voucher (BAV) scan and refresh services.
 */
data class BavApi(
    val scan: String,
    val refresh: String
)
