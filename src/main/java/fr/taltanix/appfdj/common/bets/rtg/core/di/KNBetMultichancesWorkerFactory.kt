/*
 * Assembles a KNBetMultichancesWorker per game type and serves as the Kodein factory binding
 * function itself. Given the binding context and a KNGameTypeEnum, invoke passes the game type
 * straight to the worker and resolves the worker's six collaborators from the container. Each call
 * builds a new worker, while the collaborators' lifetimes depend on their own bindings.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMultichancesStateConfigMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetMultichancesStateConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetStateConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesApiWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import org.kodein.di.bindings.BindingDI
import org.kodein.di.instance

/**
 * Bet Multichances Worker Factory
 *
 * Manage bet Multichances business
 */
object KNBetMultichancesWorkerFactory : (BindingDI<Any>, KNGameTypeEnum) -> KNBetMultichancesWorker
{
    // ------------------------------------------------------------------------
    //region PROPERTIES
    // ------------------------------------------------------------------------

    // -------------------------------------------------
    // Properties (Lambda Function)
    // -------------------------------------------------

    /**
     * Invoke
     */
    override fun invoke(factory: BindingDI<Any>, gameType: KNGameTypeEnum): KNBetMultichancesWorker
    {
        // Only the API worker is resolved with the game type as argument. The two stores, the
        // mapper, the date helper and the date-now worker come from no-argument bindings, so the
        // game type does not select them. KNBetStateConfigStoreProtocol and
        // KNBetMultichancesStateConfigStoreProtocol are distinct bindings passed as store and
        // stateConfigStore. Any binding the container lacks makes resolution fail here.
        return KNBetMultichancesWorker(
            gameType = gameType,
            apiWorker = factory.instance<KNGameTypeEnum, KNBetMultichancesApiWorkerProtocol>(
                arg = gameType
            ),
            store = factory.instance<KNBetStateConfigStoreProtocol>(),
            stateConfigStore = factory.instance<KNBetMultichancesStateConfigStoreProtocol>(),
            stateConfigMapper = factory.instance<KNBetMultichancesStateConfigMapperProtocol>(),
            dateHelper = factory.instance<KNDateHelperProtocol>(),
            dateNowWorker = factory.instance<KNDateNowWorkerProtocol>()
        )
    }

    //endregion
}
