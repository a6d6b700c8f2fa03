/*
 * Supplies four bet-amount selectors in ascending order: 200, 400, 600 and 800.
 */
package app.draw.usecase

import lottery.draw.ShareSelector

class LowStakeOptionsProvider() {
    fun getStakeOptions(): List<ShareSelector.ShareSelectorByBet> {
        return listOf(200, 400, 600, 800).map { ShareSelector.ShareSelectorByBet(bet = it) }
    }
}
