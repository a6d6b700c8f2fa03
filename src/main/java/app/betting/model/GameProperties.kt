/*
 * Immutable per-game settings where jackpot bounds, nextSMJG, nbWinner, raffleAmount, thumbnailUrl
 * and version may be null, while jackpotAnimationThreshold is always set.
 */
package app.betting.model

data class GameProperties(
    val gameCode: String,
    val gameEid: List<Int>,
    val gameId: String,
    val jackpotMax: Long?,
    val jackpotMin: Long?,
    val jackpotAnimationThreshold: Long,
    val nextSMJG: NextSmjg?,
    val nbWinner: Int?,
    val offerCode: String,
    val raffleAmount: Long?,
    val thumbnailUrl: String?,
    val title: String,
    val version: String?,
    val helpLayer: GameHelpLayer
)
