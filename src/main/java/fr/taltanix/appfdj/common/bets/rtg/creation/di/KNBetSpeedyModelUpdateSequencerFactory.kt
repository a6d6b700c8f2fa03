/*
 * Given a game type as the Kodein factory argument, builds a new KNBetSpeedyModelUpdateSequencer
 * for it, in the same shape as the classic and recap factories; the BindingDI context goes unused.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetSpeedyModelUpdateSequencer
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI

internal object KNBetSpeedyModelUpdateSequencerFactory : (BindingDI<*>, KNGameTypeEnum) -> KNBetSpeedyModelUpdateSequencer {
    override fun invoke(
        factory: BindingDI<*>,
        gameType: KNGameTypeEnum,
    ): KNBetSpeedyModelUpdateSequencer {
        return KNBetSpeedyModelUpdateSequencer(gameType = gameType)
    }
}
