package app.betting.model

/**
 * Wraps a single service entry, melriRia, in its own type.
 */
data class ServicesConfig(
    val melriRia: MelriRiaConfig,
)
