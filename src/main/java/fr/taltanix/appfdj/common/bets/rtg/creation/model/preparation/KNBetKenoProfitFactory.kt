/*
 * Turns a count of selected balls into a fixed profit figure wrapped in a view model, or null when
 * the count is below two.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

/**
 * Profits configuration
 */
class KNBetKenoProfitFactory : KNBetProfitFactoryProtocol {

    /**
     * Counts 2 through 9 each match their own figure. Any count of 10 or more shares the top
     * figure, so 12 gives 200000. Counts of 0, 1 or below return null.
     */
    fun getProfit(selectedBalls: Int): KNBetProfitViewModel? {
        return when {
            selectedBalls == 2 -> KNBetProfitViewModel(profit = 6)
            selectedBalls == 3 -> KNBetProfitViewModel(profit = 10)
            selectedBalls == 4 -> KNBetProfitViewModel(profit = 50)
            selectedBalls == 5 -> KNBetProfitViewModel(profit = 80)
            selectedBalls == 6 -> KNBetProfitViewModel(profit = 900)
            selectedBalls == 7 -> KNBetProfitViewModel(profit = 3000)
            selectedBalls == 8 -> KNBetProfitViewModel(profit = 8000)
            selectedBalls == 9 -> KNBetProfitViewModel(profit = 40000)
            selectedBalls >= 10 -> KNBetProfitViewModel(profit = 200000)
            else -> null
        }
    }
}
