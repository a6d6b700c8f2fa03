/*
 * A bet's optional transaction id and amount, with currency defaulting to EUR and a required
 * quantity.
 */
package fr.taltanix.appfdj.common.core.data.tracking

data class KNEulerianBetProxy(
        val transactionID: String? = null,
        val transactionAmount: Double? = null,
        val transactionCurrency: String = "EUR",
        val quantity: Int
)
