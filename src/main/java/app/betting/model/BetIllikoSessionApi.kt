/*
 * Holds four session-related string values as an immutable data class.
 */
package app.betting.model

data class BetIllikoSessionApi(
    val authorizeSession: String,
    val sessionState: String,
    val sessionStart: String,
    val presto: String
)
