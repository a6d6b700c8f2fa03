/*
 * Fetches a single draw result for one game, one calendar day and one draw index within that day.
 * It asks KNDrawResultApiWorkerProtocol for every result planned from the start of the given day
 * to the start of the next day. Each raw result is mapped to a proxy through the draw mapper, and
 * the proxy whose drawDayIndex matches is returned. The outcome is wrapped in a KNResult rather
 * than thrown.
 */
package fr.taltanix.appfdj.common.draws.result.worker

import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.draws.core.data.KNDrawResultException
import fr.taltanix.appfdj.common.draws.core.data.mapper.KNDrawMapperProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import com.soywiz.klock.DateTime
import com.soywiz.klock.days
import kotlin.coroutines.cancellation.CancellationException

/**
 * worker
 *
 * @property di [DI]
 */
class KNDrawResultWorker(override val di: DI) : KNDrawResultWorkerProtocol, DIAware {

    // DI
    private val drawResultApiWorker: KNDrawResultApiWorkerProtocol by instance()
    private val drawMapper: KNDrawMapperProtocol by instance()
    private val dateHelper: KNDateHelperProtocol by instance()

    private val tag = "KNDrawsResultWorker"

    override suspend fun fetchDrawResultByDateSTO(
        gameType: KNGameTypeEnum,
        date: DateTime,
        drawDayIndex: Int
    ): KNResult<KNDrawResultProxy, KNDrawResultException.KNDrawResultByDateException> {

        // Every error, whether from the network, decoding or a missing index, is reported as an
        // API failure, never thrown; cancellation is rethrown.
        return try {
            val rawDrawsResultProxy = drawResultApiWorker.fetchDrawResultByDateSTO(
                gameType = gameType,
                startDate = date.let {
                    // The time part of the pattern is quoted, so it is written literally. Any time
                    // of day on the given date therefore produces the same start bound.
                    dateHelper.formatDate(
                        date = it,
                        formatOut = "yyyy-MM-dd'T'00:00:00.999Z"
                    )
                },
                // jour suivant
                endDate = date.let { it + 1.days }.let {
                    // The end bound is one day after the start bound, in the same fixed format.
                    // Together the two bounds make a one-day window.
                    dateHelper.formatDate(
                        date = it,
                        formatOut = "yyyy-MM-dd'T'00:00:00.999Z"
                    )
                }
            )
                .map {
                    drawMapper.toDrawProxy(it)
                }

            // first throws NoSuchElementException when the list is empty or no index matches, and
            // the catch below reports that as a failure. If several results share the index, the
            // first in API order is returned.
            val rawDrawResultProxy = rawDrawsResultProxy.first { it.drawDayIndex == drawDayIndex }

            KNResult.success(rawDrawResultProxy)
        }
        catch (e: CancellationException) {
            throw e
        }
        catch (e: Throwable) {
            // The caught throwable is kept as the cause, so callers can still tell network,
            // decoding and missing-index errors apart.
            KNResult.failure(KNDrawResultException.KNDrawResultByDateException(message = "Erreur lors de l'appel du détail d'un résultat par date", failureType = KNFailureTypeEnum.API, cause = e))
        }
    }

}
