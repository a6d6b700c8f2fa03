/*
 * Kodein factory creator that builds a new KNBetRecapModelUpdateSequencer for the game type given
 * as the factory argument, passing it positionally; the BindingDI context plays no part.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateSequencer
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI

internal object KNBetRecapModelUpdateSequencerFactory : (BindingDI<*>, KNGameTypeEnum) -> KNBetRecapModelUpdateSequencer {
    override fun invoke(
        factory: BindingDI<*>,
        gameType: KNGameTypeEnum,
    ): KNBetRecapModelUpdateSequencer {
        return KNBetRecapModelUpdateSequencer(gameType)
    }
}
