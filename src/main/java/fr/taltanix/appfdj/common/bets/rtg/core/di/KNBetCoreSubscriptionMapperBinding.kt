/*
 * Registers how Kodein builds a KNBetCoreSubscriptionMapper for one game type. It first resolves
 * that game's KNBetConfigWorkerProtocol and reads its game config properties, then resolves
 * gamesConfigRx and drawMaskRx from the container with no argument.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCoreSubscriptionMapper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * Factory building a [KNBetCoreSubscriptionMapper] for the given game type, using the bet properties
 * of that game's configuration worker.
 */

internal object KNBetCoreSubscriptionMapperBinding : Function2<BindingDI<Any>, KNGameTypeEnum, KNBetCoreSubscriptionMapper> {
    /**
     * The game type has two uses: it is stored on the mapper and it is the argument for the config
     * worker lookup, so both always refer to the same game. A factory binding for
     * KNBetConfigWorkerProtocol keyed by KNGameTypeEnum must exist, or Kodein throws when it
     * resolves the instance.
     */
    override fun invoke(factory: BindingDI<Any>, gameType: KNGameTypeEnum, ): KNBetCoreSubscriptionMapper =
        with(factory) { fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCoreSubscriptionMapper(
                gameTypeEnum = gameType,
                properties = instance<KNGameTypeEnum, KNBetConfigWorkerProtocol>(arg = gameType).gameConfig.properties,
                gamesConfigRx = instance(),
                drawMaskRx = instance(),
        ) }
}
