/*
 * Five non-null strings grouped as one provider configuration, used twice by Catalog.
 */
package app.betting.model

data class GameProviderConfig(
    val domain: String,
    val lottery: String,
    val server: String,
    val code: String,
    val platform: String
)
