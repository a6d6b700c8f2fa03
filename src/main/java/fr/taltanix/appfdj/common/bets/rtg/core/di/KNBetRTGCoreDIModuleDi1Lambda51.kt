package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMatchingWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * Builds the matching worker from the grid worker of the given game type and the draw worker.
 *
 * @return bet matching worker instance.
 */
fun BindingDI<Any>.fromBetEnabled(gameType: KNGameTypeEnum): KNBetMatchingWorker {
    // The game type is the factory argument of the first lookup only; the second is resolved by
    // its type alone.
    return KNBetMatchingWorker(instance(arg = gameType), instance())
}
