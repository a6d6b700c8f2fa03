package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

/**
 * Profits configuration
 */
class KNBetKenoProfitFactory : KNBetProfitFactoryProtocol {

    /**
     * Maps a count of selected balls to a fixed profit amount. Below two, including zero or
     * negative, it returns null; ten or more share the top amount, so 12 gives 200000.
     */
    fun getProfit(selectedBalls: Int): KNBetProfitViewModel? {
        return when {
            selectedBalls == 2 -> KNBetProfitViewModel(amount = 6)
            selectedBalls == 3 -> KNBetProfitViewModel(amount = 10)
            selectedBalls == 4 -> KNBetProfitViewModel(amount = 50)
            selectedBalls == 5 -> KNBetProfitViewModel(amount = 80)
            selectedBalls == 6 -> KNBetProfitViewModel(amount = 900)
            selectedBalls == 7 -> KNBetProfitViewModel(amount = 3000)
            selectedBalls == 8 -> KNBetProfitViewModel(amount = 8000)
            selectedBalls == 9 -> KNBetProfitViewModel(amount = 40000)
            selectedBalls >= 10 -> KNBetProfitViewModel(amount = 200000)
            else -> null
        }
    }
}
