package fr.taltanix.appfdj.common.core.data.tracking

/**
 * Firebase Analytics proxy object. Used to send analytics data to Firebase.
 *
 * @property amount: Amount played.
 * @property transactionID: Firebase Analytics transaction ID.
 * @property gameName: name of the game.
 * @property currency: currency of the transaction.
 */
data class KNFirebaseAnalyticsProxy(
    val amount: Double,
    val transactionID: String,
    val gameName: String,
    val currency: String = "EUR",
)
