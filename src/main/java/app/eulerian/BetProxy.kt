/*
 * Bet transaction data that trackConfirmation turns into the amount, currency and quantity of an
 * order hit.
 */
package app.eulerian

data class EulerianBetProxy(
    val transactionID: String?,
    val transactionAmount: Double?,
    val transactionCurrency: String,
    val quantity: Int
)
