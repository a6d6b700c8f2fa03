/*
 * Holds eight optional strings for a game's help layer; each may be null.
 */
package app.betting.model

data class GameHelpLayer(
    val drawDay: String?,
    val multiple: String?,
    val subscription: String?,
    val raffle: String?,
    val jokerPlus: String?,
    val myMillion: String?,
    val cappedGrids: String?,
    val option: String?
)
