package app.betting.model

/**
 * The three draw offer service paths: first lists the games, second the pack types and third
 * gives one pack type by id.
 */
data class DrawOffer(
    val first: String,
    val second: String,
    val third: String
)
