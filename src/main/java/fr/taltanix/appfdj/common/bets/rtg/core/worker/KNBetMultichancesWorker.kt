/*
 * Loads the multichances pack configuration for one game type and works out pack and part
 * selections over lists of pack proxies. The suspend fetch reads the per-game store first. Only on
 * reset, or when the store has no entry, does it call the API worker, map the response and write
 * it back to the store. The callback overload runs that fetch inside a main-dispatcher coroutine.
 * The selection methods hold no state: each reads or rebuilds the list it is given, so callers
 * must keep the list that is returned.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMultichancesStateConfigMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesPartProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.select
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.unselect
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetMultichancesStateConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetStateConfigStoreProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.IODispatcher
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.utils.MainDispatcher
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class KNBetMultichancesWorker(private val gameType: KNGameTypeEnum,
                                       private val betMultichancesApiWorker : KNBetMultichancesApiWorkerProtocol,
                                       private val betStateConfigStore: KNBetStateConfigStoreProtocol,
                                       private val betMultichancesStateConfigStore: KNBetMultichancesStateConfigStoreProtocol,
                                       private val betMultichancesStateConfigMapper: KNBetMultichancesStateConfigMapperProtocol,
                                       private val dateHelper: KNDateHelperProtocol,
                                       private val dateNowWorker: KNDateNowWorkerProtocol) : KNBetMultichancesWorkerProtocol {

    /**
     * Context for the API call, the mapping and the store write, so that they run on the IO
     * dispatcher rather than on the caller's.
     */
    private val configContext = IODispatcher + SupervisorJob()

    /**
     * Scope for the callback overload: its MainDispatcher makes success and error run on that
     * dispatcher, and the SupervisorJob stops one failed launch from cancelling later ones.
     */
    private val mainCoroutineScope = CoroutineScope(MainDispatcher + SupervisorJob())

    // KNBetMultichancesWorkerProtocol

    // region Config

    override fun fetchMultichancesConfig(reset: Boolean,
                                         success: (List<KNBetPackMultichancesProxy>) -> Unit,
                                         error: (Throwable) -> Unit) {

        mainCoroutineScope.launch {

            // Which callback runs depends only on the result variant, because the suspend overload
            // reports fetch failures as KNFailure rather than throwing them.
            when (val result = fetchMultichancesConfig(reset)) {

                is KNResult.KNSuccess -> {

                    success(result.value)
                }

                is KNResult.KNFailure -> {

                    error(result.error)
                }
            }
        }
    }

    /**
     * Returns the stored proxies with no network call when reset is false and the store has an
     * entry for gameType; otherwise it fetches, maps and stores a fresh list. With reset true, the
     * stored entry is only replaced once the fetch and mapping succeed, so a failed refresh leaves
     * it in place.
     */
    suspend fun fetchMultichancesConfig(reset: Boolean): KNResult<List<KNBetPackMultichancesProxy>,
                                        KNBetException.KNConfigMultichancesException> {

        val betPacktypeStateProxies = betMultichancesStateConfigStore.get(gameType)
        return if (!reset && betPacktypeStateProxies != null) {

            KNResult.success(betPacktypeStateProxies)
        } else {

            try {

                withContext(configContext) {

                    val serverBetPacktypeServiceModels = betMultichancesApiWorker.fetchPacktypesConfig(gameType)
                    val fetchedProxies = betMultichancesStateConfigMapper.toBetPacktypeStateProxy(serverBetPacktypeServiceModels)
                    betMultichancesStateConfigStore.init(gameType, fetchedProxies)
                    KNResult.success(fetchedProxies)
                }
            } catch (e: Throwable) {

                // Any throwable becomes a config multichances failure with the original kept as
                // cause: a KNBetException keeps its betError and failureType, while any other
                // error, for example from the mapper, gets a null betError and failureType API.
                KNResult.failure(KNBetException.KNConfigMultichancesException(
                    betError = (e as? KNBetException)?.betError,
                    failureType = (e as? KNBetException)?.failureType ?: KNFailureTypeEnum.API,
                    cause = e))
            }
        }
    }

    // endregion

    // region Selection multichances

    override fun hasPack(multichances: List<KNBetPackMultichancesProxy>): Boolean = multichances.firstOrNull { it.selected } != null

    /**
     * The first selected pack wins, so if several are selected the later ones are ignored; the
     * result is null when none is selected.
     */
    override fun getPack(multichances: List<KNBetPackMultichancesProxy>): KNBetPackMultichancesProxy? = multichances.firstOrNull { it.selected }

    /**
     * Returns 0L when no pack is selected, for example with an empty list; getTotalParts below
     * gives 0 in the same case.
     */
    override fun getPartAmount(multichances: List<KNBetPackMultichancesProxy>): Long = getPack(multichances)?.partAmount ?: 0L

    override fun getTotalParts(multichances: List<KNBetPackMultichancesProxy>): Int = getPack(multichances)?.totalParts ?: 0

    override fun getSelectedPart(multichances: List<KNBetPackMultichancesProxy>): KNBetPackMultichancesPartProxy {

        val pack = getPack(multichances)
        // Falls back to a default-constructed part when no pack is selected or the selected pack
        // has no selected part, so the result is never null.
        return pack?.parts?.firstOrNull { it.selected } ?: KNBetPackMultichancesPartProxy()
    }

    /**
     * Selects the pack whose id equals packId and unselects every other pack; an unknown packId
     * leaves all packs unselected.
     */
    override fun selectPack(multichances: List<KNBetPackMultichancesProxy>, packId: String): List<KNBetPackMultichancesProxy> {

        return multichances.map { pack ->

            val mappedPack = when (pack.id == packId) {

                true -> pack.select()
                false -> pack.unselect()
            }

            // Parts come from the original pack and are all unselected, so any pack change clears
            // the part choice, even when the same pack is selected again.
            val mappedParts = pack.parts.map { part -> part.unselect() }
            mappedPack.copy(parts = mappedParts)
        }
    }

    override fun selectPart(multichances: List<KNBetPackMultichancesProxy>, part: KNBetPackMultichancesPartProxy): List<KNBetPackMultichancesProxy> {

        return multichances.map { pack ->

            when (pack.selected) {

                false -> pack
                else -> pack.copy(parts = pack.parts.map { when (it == part) {

                    true -> it.select()
                    false -> it.unselect()
                } })
            }
        }
    }

    // endregion
}
