package app.receipt2.model

/**
 * What a receipt request sends: the date header, the formatted ticket number (npdjs) and the token
 * computed from both.
 */
data class ReceiptCriteria(
    val date: String,
    val npdjs: String,
    val token: String,
)
