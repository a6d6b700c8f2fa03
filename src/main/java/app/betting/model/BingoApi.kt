/*
 * Groups seven non-null strings for bingo features in one immutable data class.
 */
package app.betting.model

data class BingoApi(
    val playRoom: String,
    val replayDraw: String,
    val details: String,
    val config: String,
    val lobby: String,
    val roomDetails: String,
    val winners: String
)
