/*
 * Groups PackGame entries under one identifier, with an enabled flag.
 */
package app.betting.model

data class BetPack(
    val packId: String,
    val games: List<PackGame>,
    val enabled: Boolean
)
