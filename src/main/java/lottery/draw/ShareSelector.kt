/*
 * Picks shares either by a bet number or, for loto, by draw type.
 */
package lottery.draw

sealed class ShareSelector {
    data class ShareSelectorByBet(val bet: Int) : ShareSelector()
    data class ShareSelectorLoto(val type: DrawType): ShareSelector()
}
