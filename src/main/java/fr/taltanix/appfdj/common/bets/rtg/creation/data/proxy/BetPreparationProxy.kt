package fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.applyCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.durationsValid
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.periodsValid
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.valid

/**
 * Update bet creation type for grids
 */
fun KNBetPreparationProxy.applyCreationType(type: KNBetGridCreationType): KNBetPreparationProxy {
    // Returns a new proxy in which only the grid list is replaced; every other field keeps its
    // value.
    return copy(bet = bet.copy(grids = bet.grids.applyCreationType(type)))
}

/**
 * Update bet creation type for  last grid
 */
fun KNBetPreparationProxy.applyCreationTypeToLastGrid(type: KNBetGridCreationType) = copy(
    bet = bet.copy(grids = bet.grids.mapIndexed { index, betGridProxy ->
        if (index == bet.grids.size - 1) betGridProxy.applyCreationType(type) else betGridProxy
    })
)

/**
 * Reset the bet and bet request in-progress flags
 */
fun KNBetPreparationProxy.betNone() = copy(betInProgress = false, betRequestInProgress = false)

/**
 * Return true if the grids, the subscription periods and the subscription durations are valid
 */
fun KNBetPreparationProxy.isClassicPreparationValid(): Boolean = bet.grids.valid()
        && bet.subscription.periodsValid(gameType)
        && bet.subscription.durationsValid()

/**
 * Return true if there is at least one grid, every grid is valid and the subscription periods and durations are valid
 */
fun KNBetPreparationProxy.isSpeedyPreparationValid(): Boolean {
    // Without this, an empty grid list would pass, because the loop below would have nothing to
    // reject.
    if (bet.grids.isEmpty()) return false
    // Checks each grid's own valid flag and stops at the first invalid grid.
    bet.grids.forEach { if (!it.valid) return false }

    // Grid validity is settled above, so only the subscription checks remain.
    return bet.subscription.periodsValid(gameType)
            && bet.subscription.durationsValid()
}

/**
 * Update bet creation type for the grid identified by gridId
 */
fun KNBetPreparationProxy.applyCreationType(gridId: Int, type: KNBetGridCreationType) = copy(
    bet = bet.copy(grids = bet.grids.applyCreationType(gridId, type))
)
