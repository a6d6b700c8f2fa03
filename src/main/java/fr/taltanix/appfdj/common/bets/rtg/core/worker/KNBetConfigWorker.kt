/*
 * Serves the bet configuration of one game type from two stores: betConfigStore gives the general
 * game config, and betStateConfigStore holds the multiples (allowed combinations and their
 * amounts). fetchBetConfig fills the state store by calling the ESA API worker and mapping its
 * answer. The bounds and lookups all read that state store, so while it holds nothing for the game
 * type they return null, empty lists, 0 or 0L. The exceptions are gameConfig, getSimple for KENO,
 * and the AMIGO branches of minCombiNumbers and maxCombiNumbers.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetStateConfigMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetMultipleConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.count
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.multiplesCount
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetStateConfigStoreProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

/* RTG */ internal class KNBetConfigWorker(private val gameType: KNGameTypeEnum,
                     private val betConfigStore: KNBetConfigStoreProtocol,
                     private val betStateConfigStore: KNBetStateConfigStoreProtocol,
                     private val betConfigApiWorker: KNBetConfigApiWorkerProtocol,
                     private val betESAConfigApiWorker: KNBetESAConfigApiWorkerProtocol,
                     private val betStateConfigMapper: KNBetStateConfigMapperProtocol): KNBetConfigWorkerProtocol {

    /* RTG */ override val gameConfig: KNBetConfigProxy
        get() = betConfigStore.get(gameType)

    /* RTG */ override val multiplesConfig: List<KNBetMultipleConfigProxy>
        get() = betStateConfigStore.get(gameType)?.multiples ?: emptyList()

    /* RTG */ override val minCombiNumbers: KNCount?
        get() {
            // For AMIGO the bound comes from the game properties, not from the multiples list.
            if (gameType == KNGameTypeEnum.AMIGO)
                return gameConfig.properties.minNumbers

            // minByOrNull keeps the first count with the fewest numbers when several tie. It gives
            // null when the list is empty or the store has nothing.
            return betStateConfigStore.get(gameType)?.multiplesCount?.minByOrNull { it.numbers }
        }

    /* RTG */ override val minCombiSpecials: KNCount?
        get() = betStateConfigStore.get(gameType)?.multiplesCount?.minByOrNull { it.specials }

    /* RTG */ override val maxCombiNumbers: KNCount?
        get() = when (gameType) {
            // For AMIGO both the max and the min read properties.minNumbers, so the two bounds are
            // equal.
            KNGameTypeEnum.AMIGO  -> gameConfig.properties.minNumbers
            else -> betStateConfigStore.get(gameType)?.multiplesCount?.maxByOrNull { it.numbers }
        }

    /* RTG */ override val maxCombiSpecials: KNCount?
        get() = betStateConfigStore.get(gameType)?.multiplesCount?.maxByOrNull { it.specials }

    /* RTG */ override suspend fun fetchBetConfig(
        announces: List<KNDrawAnnounceProxy>?,
        nextDrawsEuml: List<KNDrawAnnounceProxy>?,
        reset: Boolean): KNResult<KNBetStateConfigProxy, KNBetException.KNConfigException> {

        // This is the cache path: a stored config is returned without any network call. Passing
        // reset = true always skips it and fetches again.
        betStateConfigStore.get(gameType)
            .takeIf { !reset && it != null }
            ?.let { return KNResult.success(it) }

        // The store is only initialised after the fetch and the mapping both succeed, so a failure
        // leaves any earlier stored config unchanged.
        return try {
            // A null announces list is mapped as an empty list, while nextDrawsEuml is passed
            // through even when it is null.
            betESAConfigApiWorker.fetchBetESAConfig()
                .let { betStateConfigMapper.toBetStateProxy(it, announces.orEmpty(), nextDrawsEuml) }
                .also { betStateConfigStore.init(gameType, it) }
                .let { KNResult.success(it) }

        } catch (throwable: Throwable) {
            // Any throwable becomes a KNConfigException with the original kept as its cause. A
            // KNBetException keeps its betError and failureType. Any other error gets a null
            // betError and failureType API.
            KNResult.failure(throwable.let {
                KNBetException.KNConfigException(
                    betError = (it as? KNBetException)?.betError,
                    failureType = (it as? KNBetException)?.failureType ?: KNFailureTypeEnum.API,
                    cause = it
                )
            })
        }
    }

    /* RTG */ override fun getCount(count: KNCount?) =
        betStateConfigStore.get(gameType)?.multiples?.firstOrNull { it.count() == count }

    /* RTG */ override fun getSimple(count: KNCount) = when (gameType) {
        // KENO always counts as one grid unit. Other games use nbUnitGrid of the multiple with the
        // same numbers and specials, or 0 when none matches.
        KNGameTypeEnum.KENO -> 1
        else -> betStateConfigStore.get(gameType)?.multiples
            ?.firstOrNull { it.numbers == count.numbers && it.specials == count.specials }?.nbUnitGrid ?: 0
    }

    /* RTG */ override fun getBet(count: KNCount) =
        betStateConfigStore.get(gameType)?.multiples
            ?.firstOrNull { it.numbers == count.numbers && it.specials == count.specials }?.amount ?: 0L

    /* RTG */ override fun getCombiNumbers(numbers: Int) =
        betStateConfigStore.get(gameType)?.multiplesCount?.filter { it.numbers == numbers } ?: emptyList()

    /* RTG */ override fun getCombiSpecials(specials: Int) =
        betStateConfigStore.get(gameType)?.multiplesCount?.filter { it.specials == specials } ?: emptyList()
}
