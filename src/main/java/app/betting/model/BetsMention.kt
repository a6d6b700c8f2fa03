/*
 * Declares BetsMentionConfig, an immutable holder of four string values.
 */
package app.betting.model

data class BetsMentionConfig(
    val details: String,
    val recap: String,
    val lrgTV: String,
    val billetsJO: String
)
