package ralsavia.datasource

import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import ralsavia.dao.RalsaViaDao
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Exposes stored flash-code bets per game as flows of domain models, mapped from DAO rows with
 * betMapper.
 */
internal class RalsaViaDataSource constructor(
    private val dao: RalsaViaDao,
    private val betMapper: BetMapper,
) {

    // region /Keno
    suspend fun getKenoRalsaVia(): Flow<Result2.Success<List<BetKeno>>> =
        safeDbCall {
            // Each emission of the DAO flow is a whole list, so the list is remapped on every
            // database change.
            dao.getKenoRaffles().map { raffles -> raffles.map { betMapper.toBetKeno(it) } }
        }

    // endregion Keno

    // region /EUML
    suspend fun getEumlRalsaVia(): Flow<Result2.Success<List<BetEuml<Code>>>> =
        safeDbCall {
            dao.getEumlRaffles().map { raffles -> raffles.map { betMapper.toBetEuml(it) } }
        }

    // endregion EUML

    // region /GrandLoto

    suspend fun getGrandLotoRalsaVia(): Flow<Result2.Success<List<BetLoto.Special<Code>>>> =
        safeDbCall {
            // Grand Loto rows use the special Loto mapper, tagged with GRAND_LOTO.
            dao.getGrandLotoRalsaViaRaffle().map { raffles ->
                raffles.map { betMapper.toBetLotoSpecial(it, BetLoto.Special.LotoType.GRAND_LOTO) }
            }
        }

    // endregion GrandLoto

    /**
     * Updates the remaining raffle counts of the EDMS codes.
     */
    suspend fun updateAllEdmsRaffles(raffleCounts: Map<String, Int>): Result2<Unit, EmptyTrackingData> =
        withContext(Dispatchers.IO) {
            try {
                // Failures come back as an Error result instead of being thrown.
                dao.updateAllRaffleCounts(raffleCounts)
                Result2.Success(Unit)
            } catch (error: Throwable) {
                AppLogger.tag("SafeDBCall")
                    .e(error)
                Result2.Error(EmptyTrackingData)
            }
        }

    // region private implementations

    /**
     * Safe Db calls
     *
     * Wraps every value of the db flow in a success result; db errors are logged.
     *
     * @param getData Get data flow from db.
     */
    private inline fun <T> safeDbCall(getData: () -> Flow<T>): Flow<Result2.Success<T>> =
        getData()
            .map { Result2.Success(it) }
            .catch {
                // Errors from the DAO flow and from the mapping are both caught and logged here.
                AppLogger.tag("SafeDBCall")
                    .e(it)
                Result2.Error(EmptyTrackingData)
            }

    // endregion
}
