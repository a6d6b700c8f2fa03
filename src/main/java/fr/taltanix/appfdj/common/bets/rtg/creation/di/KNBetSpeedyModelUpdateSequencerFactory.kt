package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation.KNBetSpeedyModelUpdateSequencer
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import bindings.BaseBetFragment

/**
 * Factory binding keyed by game type. Each call yields a new speedy sequencer built for that game
 * type.
 */
internal object KNBetSpeedyModelUpdateSequencerFactory : (BaseBetFragment<*>, KNGameTypeEnum) -> KNBetSpeedyModelUpdateSequencer {
    override fun invoke(
        factory: BaseBetFragment<*>,
        gameType: KNGameTypeEnum,
    ): KNBetSpeedyModelUpdateSequencer {
        return KNBetSpeedyModelUpdateSequencer(gameType = gameType)
    }
}
