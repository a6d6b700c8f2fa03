package app.betting.model

/**
 * Path of the instant-factory collector transactions service.
 */
data class Collector(
    val transactions: String
)
