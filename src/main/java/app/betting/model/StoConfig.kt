package app.betting.model

/**
 * config holds the domain of the STO server.
 */
data class StoConfig(
    val config: String
)
