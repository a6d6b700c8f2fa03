/*
 * Pairs a game code with an offer code as an immutable value.
 */
package app.betting.model

data class RDLCGameConfig(
    val gameCode: String,
    val offerCode: String
)
