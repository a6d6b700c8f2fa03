/*
 * Immutable holder combining a string, bet and draw configs, announcement entries and
 * ServiceClient.
 */
package app.betting.model

data class Mentions(
    val dorviLio: String,
    val bets: BetsMentionConfig,
    val draws: DrawsMention,
    val announces: List<AnnouncesMention>,
    val serviceClient: ServiceClient
)
