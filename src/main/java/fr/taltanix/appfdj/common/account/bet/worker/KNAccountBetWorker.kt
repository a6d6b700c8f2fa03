/*
 * Checks whether a bet may be placed and fetches the JWT token, using the account worker and the
 * bet API worker resolved from the Kodein DI container. isBetAuthorized runs its checks in a fixed
 * order: connection, blockings, bet-limit initialization, then purse. It returns the mask of the
 * first check that fails, so a disconnected user is reported as such even when other checks would
 * also fail. Both suspend methods catch every Throwable and return it as a failure result instead
 * of throwing.
 */
package fr.taltanix.appfdj.common.account.bet.worker

import fr.taltanix.appfdj.common.account.bet.data.KNAccountBetException
import fr.taltanix.appfdj.common.account.bet.data.KNJWTTokenException
import fr.taltanix.appfdj.common.account.core.worker.KNAccountWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.KNFailureTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNAccountBetWorker(override val di: DI): KNAccountBetWorkerProtocol, DIAware
{
    // Both workers are resolved by Kodein on first access, not when the constructor runs.
    private val accountWorker: KNAccountWorkerProtocol by instance()
    private val accountBetApiWorker: KNAccountBetApiWorkerProtocol by instance()

    override suspend fun fetchJWTToken(): KNResult<String, KNJWTTokenException> {
        return try {
            accountBetApiWorker.fetchJWTToken()
        }
        catch (throwable: Throwable){
            KNResult.failure(KNJWTTokenException(
                message = "Erreur lors de l'appel du token JWT",
                failureType = KNFailureTypeEnum.API,
                cause = throwable
            ))
        }
    }

    fun hasblockings(): Boolean {
        return accountWorker.hasBlockings()
    }

    // Example: a connected, unblocked user whose limits are initialized but whose purse is too
    // small gets NOT_ENOUGH_PURSE.mask. Each failure carries the mask of a single reason, never a
    // combination of masks.
    override suspend fun isBetAuthorized(betAmount: Long): KNResult<Unit, KNAccountBetException> {
        return try {
            if(!isConnected()){
                return KNResult.failure(KNAccountBetException(
                    failureType = KNAccountBetException.KNFailureReason.USER_NO_CONNECTED.mask
                ))
            }

            if(hasblockings()){
                return KNResult.failure(KNAccountBetException(
                    failureType = KNAccountBetException.KNFailureReason.BLOCKED.mask
                ))
            }

            if(!accountWorker.isBetLimitInitialized){
                return KNResult.failure(KNAccountBetException(
                    failureType = KNAccountBetException.KNFailureReason.LIMIT_BET_UNINITIALIZED.mask
                ))
            }

            if(!isEnoughPurse(betAmount)){
                return KNResult.failure(KNAccountBetException(
                    failureType = KNAccountBetException.KNFailureReason.NOT_ENOUGH_PURSE.mask
                ))
            }

            KNResult.success(Unit)
        }
        catch (throwable: Throwable){
            KNResult.failure(KNAccountBetException(
                failureType = KNAccountBetException.KNFailureReason.UNKNOWN.mask
            ))
        }
    }

    fun isEnoughPurse(amount: Long): Boolean {
        return accountWorker.isEnoughPurse(amount)
    }

    override fun isConnected(): Boolean
    {
        return accountWorker.isConnected
    }
}
