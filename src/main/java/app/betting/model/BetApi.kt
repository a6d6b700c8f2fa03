package app.betting.model

/**
 * Paths of the bet services, one field per endpoint.
 */
data class BetApi(
    val config: String,
    val flash: String,
    val bet: String,
    val betEsa: String,
    val betSubscription: String,
    val lastbet: String,
    val details: String,
    val multichancesConfig: String,
    val multichancesDetails: String,
    val history: String,
    val jalvaRelHistory: String,
    val jalvaRelDetails: String,
    val confirm: String,
    val jalvaRelDelete: String
)
