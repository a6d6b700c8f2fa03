package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.bets.rtg.core.data.gameAllowOption
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.initStakes
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.numbers
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.specials
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.updateStake
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Convertir en données métiers de mise enregistrée.
 *
 * @param gameType jeu associé.
 * @param betConfig configuration métier d'un jeu.
 * @param betGridWorker traitant associé à un jeu.
 * @return liste de grilles, ou null si aucune grille.
 */
internal fun KNBetRecapDematDetail.toGamblingConfig(
    gameType: KNGameTypeEnum,
    betConfig: KNBetStateConfigProxy,
    betGridWorker: KNBetGridWorkerProtocol
): List<KNBetGridProxy>? {
    // A null grid list gives null, but an empty list gives an empty list.
    val grids = this.grids ?: return null

    return grids.mapIndexed { index, grid ->
        val endOfBet = index == grids.lastIndex
        // A stored option is dropped for games that don't allow options.
        val complementary = gameType.gameAllowOption() && grid.option
        // This uses the first selected stake's amount. If no stake is selected, the game's default
        // stakes are used.
        val stake = grid.stakes.firstOrNull { it.selected }?.let {
            KNBetStakeProxy.updateStake(gameType, it.amount)
        } ?: KNBetStakeProxy.initStakes(gameType)
        // Grid id and index are both the list position, and only the last grid is selected.
        val emptyBetGrid = betGridWorker.toEmptyGamblingConfig(
            id = index,
            index = index,
            selected = endOfBet,
            option = complementary,
            stake = stake
        )
        val classics = grid.numbers.numbers().map { it.value }
        val specials = grid.numbers.specials().map { it.value }
        with(betGridWorker.selectNumbers(emptyBetGrid, classics, specials)) {
            // The stored creation type is put back onto the grid returned by selectNumbers before
            // update runs.
            val updateBetGrid = copy(creationType = grid.creationType)
            betGridWorker.update(updateBetGrid, betConfig)
        }
    }
}
