/*
 * Builds a KNRenvaVexESAWorker for one KNGameTypeEnum by pulling each of its eleven collaborators
 * from the Kodein binding context it receives. Three of them, the ESA API worker, the ESA request
 * mapper and the subscription worker, are looked up with the game type passed as an extra
 * argument. The other eight are requested by type token and a null value alone.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.esa.KNBetESARequestMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetCrossSellWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa.KNRenvaVexESAApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.esa.KNRenvaVexESAWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.store.session.KNSessionStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol

import org.kodein.di.bindings.BindingDI

import org.kodein.type.generic

/**
 * Binding du [KNRenvaVexESAWorker].
 */
internal object KNRenvaVexESAWorkerFactory : (BindingDI<*>, KNGameTypeEnum) -> KNRenvaVexESAWorker {

    /**
     * The same gameType is both stored on the worker and forwarded to the three game-specific
     * lookups, so the worker and those collaborators always refer to one game.
     */
    override fun invoke(factory: BindingDI<*>, gameType: KNGameTypeEnum): KNRenvaVexESAWorker {
        // Every argument is named, so their order here need not follow the constructor's parameter
        // order. generic<T>() captures the full type, type parameters included, as a Kodein
        // TypeToken. factory.c() is called again for each dependency. A new constructor parameter
        // needs its own lookup here with the matching type token, using the gameType form if it is
        // game-specific.
        return KNRenvaVexESAWorker(
            gameType = gameType,
            renvaVexWorkerProtocol = factory.c().b(generic<KNGameTypeEnum>(), generic<KNRenvaVexESAApiWorkerProtocol>(), null, gameType),
            esaRequestMapperProtocol = factory.c().b(generic<KNGameTypeEnum>(), generic<KNBetESARequestMapperProtocol>(), null, gameType),
            betCrossSellingWorkerProtocol = factory.c().f(generic<KNBetCrossSellWorkerProtocol>(), null),
            dateNowWorkerProtocol = factory.c().f(generic<KNDateNowWorkerProtocol>(), null),
            dateHelperProtocol = factory.c().f(generic<KNDateHelperProtocol>(), null),
            logger = factory.c().f(generic<KNLoggerProtocol>(), null),
            deviceHelperProtocol = factory.c().f(generic<KNDeviceHelperProtocol>(), null),
            betsSubscriptionWorkerProtocol = factory.c().b(generic<KNGameTypeEnum>(), generic<KNBetSubscriptionWorkerProtocol>(), null, gameType),
            sessionStoreProtocol = factory.c().f(generic<KNSessionStoreProtocol>(), null),
            betsJalvaRelHistoryWorkerProtocol = factory.c().f(generic<KNBetsJalvaRelHistoryWorkerProtocol>(), null),
            accountWorkerProtocol = factory.c().f(generic<KNAccountWorkerProtocol>(), null)
        )
    }
}
