/*
 * Supplies the bingo config text list, preferring the copy held in the config store and falling
 * back to the api worker. On a store miss, the api response is mapped into KNBingoText entries,
 * written to the store and then returned, so later calls are served from the store. Every outcome
 * is wrapped in a KNResult: a null response becomes a NO_DATA failure, and any thrown error is
 * logged and becomes a MALFORMED failure. Logger, api worker, mapper and store are resolved
 * through Kodein DI.
 */
package fr.taltanix.appfdj.common.bets.bingo.worker

import fr.taltanix.appfdj.common.bets.bingo.data.KNBetBingoException
import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoText
import fr.taltanix.appfdj.common.bets.bingo.data.mapper.KNBetBingoConfigMapperProtocol
import fr.taltanix.appfdj.common.bets.bingo.store.KNBetBingoConfigStoreProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * implementation du [KNBetBingoConfigWorkerProtocol]
 * @property di [DI] for the Dependency Injection
 */
class KNBetBingoConfigWorker(override val di: DI) :
    KNBetBingoConfigWorkerProtocol,
    DIAware {

    // logger
    private val logger: KNLoggerProtocol by instance()

    // api
    private val betBingoApiWorker: KNBetBingoApiWorkerProtocol by instance()

    // mapper
    private val betBingoConfigMapper: KNBetBingoConfigMapperProtocol by instance()

    // store
    private val betBingoConfigStore: KNBetBingoConfigStoreProtocol by instance()

    val tag = "KNBetBingoConfigWorker"

    /**
     * Fetch [List]<[KNBingoText]> for config
     *
     * @param platform String
     * @return KNResult<List<KNBingoText>>
     */
    override suspend fun fetchConfig(platform: String?): KNResult<List<KNBingoText>, KNBetBingoException.KNBetConfigException> {
        return try {
            // Use the stored config when present, otherwise fetch it from the api
            val storedConfigs = betBingoConfigStore.get()
            // An empty stored list counts as no config, so while the store stays empty each call
            // goes back to the api.
            if (storedConfigs.isNotEmpty()) {
                KNResult.success(storedConfigs)
            } else {
                val response = betBingoApiWorker.fetchConfig(platform)
                if (response != null) {
                    val configs = betBingoConfigMapper.formatConfig(response)
                    // Filling the store before returning is what lets the next call take the
                    // stored branch instead of calling the api again.
                    betBingoConfigStore.init(configs)
                    KNResult.success(configs)
                } else {
                    // A null api response means there is no config; it is returned as a
                    // NO_DATA failure.
                    KNResult.failure(
                        KNBetBingoException.KNBetConfigException(
                            "erreur config bingo vide",
                            KNFailureTypeEnum.NO_DATA,
                        ),
                    )
                }
            }
        } catch (e: Throwable) {
            // Errors thrown by the store, the api worker or the mapper all end up here.
            logger.logError(tag, "erreur config bingo", e)
            // When the caught error has no message, the fixed text is used so the failure always
            // carries one.
            KNResult.failure(
                KNBetBingoException.KNBetConfigException(
                    e.message ?: "erreur config bingo",
                    KNFailureTypeEnum.MALFORMED,
                    e,
                ),
            )
        }
    }
}
