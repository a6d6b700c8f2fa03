package app.adjust

/**
 * Purchase data for trackPurchase; a null transactionAmount sends the event without revenue.
 */
data class AdjustProxy(
    val transactionAmount: Double?,
    val transactionCurrency: String,
    val userID: String,
    val orderID: String?,
    val gameName: String?,
    val jokerPlus: String?,
    /**
     * Origine de l’achat, envoyée à Adjust en paramètre partenaire "cg"
     */
    val origin: String
)
