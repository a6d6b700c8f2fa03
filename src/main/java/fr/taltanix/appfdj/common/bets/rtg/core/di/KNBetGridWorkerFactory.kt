/*
 * Creates a KNBetGridWorker per game type for a Kodein factory binding, combining the game type
 * itself with a favorites store and a config worker resolved from the container.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetGridFavoritesStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import kotlin.jvm.internal.Lambda
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

internal object KNBetGridWorkerFactory : Lambda<KNBetGridWorker>(2), Function2<BindingDI<*>, KNGameTypeEnum, KNBetGridWorker> {
    /**
     * The same gameType feeds both the worker and the config worker lookup, so both refer to one
     * game.
     */
    override fun invoke(factory: BindingDI<*>, gameType: KNGameTypeEnum) = KNBetGridWorker(
            gameType = gameType,
            favoritesStore = factory.instance<KNBetGridFavoritesStoreProtocol>(),
            configWorker = factory.instance<KNGameTypeEnum, KNBetConfigWorkerProtocol>(arg = gameType)
    )
}
