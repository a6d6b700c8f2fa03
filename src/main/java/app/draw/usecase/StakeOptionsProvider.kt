/*
 * Supplies five bet-amount selectors in ascending order: 100, 200, 300, 500 and 1_000.
 */
package app.draw.usecase

import lottery.draw.ShareSelector

class StakeOptionsProvider() {
    fun getStakeOptions(): List<ShareSelector.ShareSelectorByBet> {
        return listOf(100, 200, 300, 500, 1_000).map { ShareSelector.ShareSelectorByBet(bet = it) }
    }
}
