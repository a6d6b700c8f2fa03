/*
 * Acts as a Kodein factory creator: given a game type, it builds a new
 * KNBetClassicModelUpdateSequencer bound to that type and ignores the BindingDI context.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetClassicModelUpdateSequencer
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI

internal object KNBetClassicModelUpdateSequencerFactory : (BindingDI<*>, KNGameTypeEnum) -> KNBetClassicModelUpdateSequencer {
    override fun invoke(
        factory: BindingDI<*>,
        gameType: KNGameTypeEnum,
    ): KNBetClassicModelUpdateSequencer {
        return KNBetClassicModelUpdateSequencer(gameType = gameType)
    }
}
