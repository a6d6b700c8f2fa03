package app.numbers.screen

import fr.taltanix.domain.bet.data.model.bet.BetGrid
import lottery.statistics.GameType

/**
 * Navigation model.
 */
sealed class StatisticsNavigation {

    /**
     * When the screen needs to launch the bet flow.
     */
    data class LaunchBet(
        /**
         * The game identifier.
         */
        val gameType: GameType,
        /**
         * The bet grid.
         */
        val grid: BetGrid,
    ) : StatisticsNavigation()

    /**
     * When the screen needs to launch the purse.
     */
    data object Purse : StatisticsNavigation()

    /**
     * When the screen needs to go back.
     */
    data object Back : StatisticsNavigation()
}
