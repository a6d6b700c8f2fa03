package app.betting.model

/**
 * version is the MelriRia service version to call.
 */
data class MelriRiaConfig(
    val version: Int
)
