/*
 * Creates a KNBetSubscriptionWorker per game type for a Kodein factory binding, assembling it from
 * the game type, that game's config properties and four collaborators resolved from the container.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object KNBetSubscriptionWorkerFactory : Lambda<KNBetSubscriptionWorker>(2), Function2<BindingDI<*>, KNGameTypeEnum, KNBetSubscriptionWorker> {
    /**
     * Each invoke builds a new worker, and the same gameType is both stored on it and used to pick
     * the config.
     */
    override fun invoke(factory: BindingDI<*>, gameType: KNGameTypeEnum) = KNBetSubscriptionWorker(
            gameType = gameType,
            properties = factory.directDI.instance<KNGameTypeEnum, KNBetConfigWorkerProtocol>(arg = gameType).gameConfig.properties,
            drawMaskWorker = factory.instance<KNBetDrawMaskWorkerProtocol>(),
            dateNowWorker = factory.instance<KNDateNowWorkerProtocol>(),
            gamesConfigWorker = factory.instance<KNGamesConfigWorkerProtocol>(),
            dateHelper = factory.instance<KNDateHelperProtocol>()
    )
}
