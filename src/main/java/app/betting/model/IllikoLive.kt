/*
 * Holds a domain and server string pair; both are required and non-nullable.
 */
package app.betting.model

data class IllikoLive(
    val domain: String,
    val server: String
)
