package app.betting.model

/**
 * Base addresses of the operator's web site and of its media server.
 */
data class FdjProperties(
    val domain: String,
    val media: String
)
