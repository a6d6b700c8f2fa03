/*
 * Fetches the Illiko gamification details for a bet summary, maps them into a KNBetIllikoProxy and
 * returns the outcome as a KNResult instead of throwing. The API worker and the mapper are
 * resolved lazily from the Kodein DI container. When a thrown KNMineTiaException carries a
 * NO_SESSION session error, the method calls itself once more. A flag shared by every call on this
 * instance guards that retry, and every other error becomes a failure tagged as an API failure.
 */
package fr.taltanix.appfdj.common.bets.illiko.worker

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.illiko.data.KNBetIllikoException
import fr.taltanix.appfdj.common.bets.illiko.data.api.KNBetGamificationIF
import fr.taltanix.appfdj.common.bets.illiko.data.api.KNBetIllikoSessionErrorEnum
import fr.taltanix.appfdj.common.bets.illiko.data.api.extractType
import fr.taltanix.appfdj.common.bets.illiko.data.mapper.KNBetIllikoMapperProtocol
import fr.taltanix.appfdj.common.bets.illiko.data.proxy.KNBetIllikoProxy
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNBetIllikoWorker(override val di: DI) : KNBetIllikoWorkerProtocol, DIAware {
    private val betIllikoApiWorker: KNBetIllikoApiWorkerProtocol by instance()
    private val betIllikoMapper: KNBetIllikoMapperProtocol by instance()

    // Allows a single retry when the session is missing
    private var retrySession = true

    override suspend fun fetchBetGamif(
        summary: KNSelsaRixProxy,
    ): KNResult<KNBetIllikoProxy, KNBetIllikoException.KNMineTiaException> = try {
        // Most games use their falconName unchanged as the gamification key; only
        // "fdjcassecash2022" is looked up under a different key.
        val key = when (summary.game.falconName) {
            "fdjcassecash2022" -> "hideandcash2022"
            else -> summary.game.falconName
        }
        val betGamif: KNBetGamificationIF? = betIllikoApiWorker.fetchGamificationIFDetails(key)

        KNResult.success(betIllikoMapper.formatBet(summary, betGamif))
    } catch (t: Throwable) {
        // Any throwable that is not a KNMineTiaException yields null here, so the session check
        // fails and it falls through to the failure branch.
        val illikoError = (t as? KNBetIllikoException.KNMineTiaException)?.illikoError
        val illikoSessionError = illikoError?.extractType()

        if (illikoSessionError == KNBetIllikoSessionErrorEnum.NO_SESSION && retrySession) {
            retrySession = false
            fetchBetGamif(summary)
        } else {
            // Even an incoming KNMineTiaException is wrapped again, keeping the original as the
            // cause and falling back to a fixed French message when it has none.
            val error = KNBetIllikoException.KNMineTiaException(
                t.message ?: "erreur lors de la récupération du bet illiko",
                cause = t,
                failureType = KNFailureTypeEnum.API,
            )
            KNResult.failure(error)
        }
    }
}
