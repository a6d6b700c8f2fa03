/*
 * Per-player jackpot totals, including two optional amounts that may be absent.
 */
package app.game.model

data class JackpotGamePlayer(
    val participationCount: Int,
    val totalWinAmount: Long,
    val obteVikFixedAmount: Long?,
    val obteVikTransnationalAmount: Long?
)
