/*
 * Holds the details of one confirmed bet transaction; toString labels it with a name different
 * from the class.
 */
package app.analytics

data class ConfirmationTransaction(
    val transactionId: String,
    val bet: Double,
    val gameName: String,
    val currency: String
) {
    override fun toString(): String {
        return "FirebaseAnalyticsConfirmationTransaction(transactionId=$transactionId, bet=$bet, gameName=$gameName, currency=$currency)"
    }
}
