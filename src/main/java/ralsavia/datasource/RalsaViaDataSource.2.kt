/*
 * Saves, resets and reads stored bets through a DAO, using injected mappers to convert between
 * domain Bet models and stored entities. Each method runs its DAO work on the injected IO
 * dispatcher. Thrown errors are logged under the "SafeDBCall" tag and returned as Result2.Error
 * with EmptyTrackingData. Suspend methods do one-shot writes and counts. The Flow readers map each
 * DAO emission to the bet subtype for one game and wrap it in Result2.Success.
 */
package ralsavia.datasource

import app.ralsavia.mapper.BetToRalsaViaMapper
import app.ralsavia.mapper.RalsaViaBetMapper
import app.ralsavia.mapper.RalsaViaGridMapper
import app.ralsavia.mapper.RalsaViaJokerPlusMapper
import app.ralsavia.mapper.RalsaViaSubscriptionMapper
import core.dispatchers.CoroutineDispatchers
import ralsavia.dao.RalsaViaDao
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import logging.AppLogger
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The DAO and the bet mapper are internal and the other mappers are private, so only the DAO and
 * the bet mapper can be used outside this class in the same module.
 */
class RalsaViaDataSource(
    internal val ralsaViaDao: RalsaViaDao,
    private val ralsaViaMapper: BetToRalsaViaMapper,
    private val ralsaViaSubscriptionMapper: RalsaViaSubscriptionMapper,
    private val ralsaViaGridMapper: RalsaViaGridMapper,
    private val ralsaViaJokerPlusMapper: RalsaViaJokerPlusMapper,
    internal val ralsaViaBetMapper: RalsaViaBetMapper,
    private val dispatchers: CoroutineDispatchers,
) {
    /**
     * Builds the main entity, the subscription, the grids and the joker-plus data from the same
     * bet and hands all four to one DAO call. The grids are keyed by bet.externalId, the same key
     * deleteRalsaVia receives.
     */
    suspend fun addRalsaVia(bet: Bet): Result2<Unit, EmptyTrackingData> =
        withContext(dispatchers.ioDispatcher) {
            try {
                // The mapper calls are inside the try and inside withContext, so a mapping failure
                // also runs on the IO dispatcher and ends as Result2.Error.
                ralsaViaDao.saveRalsaViaWithGrids(
                    ralsaViaEntity = ralsaViaMapper.toRalsaVia(bet),
                    subscription = ralsaViaSubscriptionMapper.toSubscription(bet),
                    grids = ralsaViaGridMapper.toGrids(bet.externalId, bet.grids),
                    jokerPlus = ralsaViaJokerPlusMapper.toJokerPlus(bet),
                )
                // Success means only that the DAO call returned without throwing.
                Result2.Success(Unit)
            } catch (t: Throwable) {
                AppLogger.tag("SafeDBCall").e(t)
                Result2.Error(EmptyTrackingData)
            }
        }

    /**
     * The game type tells the DAO which game's stored bet to reset for this id.
     */
    suspend fun deleteRalsaVia(
        id: String,
        renroVan: RenroVan,
    ): Result2<Unit, EmptyTrackingData> =
        withContext(dispatchers.ioDispatcher) {
            try {
                // The id given here is passed as externalId, the same key addRalsaVia uses for
                // the grids.
                ralsaViaDao.resetRalsaViaByGame(
                    type = renroVan,
                    ralsaViaId = id,
                )
                Result2.Success(Unit)
            } catch (t: Throwable) {
                AppLogger.tag("SafeDBCall").e(t)
                Result2.Error(EmptyTrackingData)
            }
        }

    /**
     * flowOn affects only the operators above it, so the DAO query and the entity-to-BetAmigo
     * mapping run on the IO dispatcher. The Success wrapping and catch run in the collector's
     * context.
     */
    fun getAmigoFlashCodes(): Flow<Result2<List<BetAmigo>, EmptyTrackingData>> =
        ralsaViaDao.getAmigoFlashCodes()
            .map { list -> list.map(ralsaViaBetMapper::toBetAmigo) }
            .flowOn(dispatchers.ioDispatcher)
            .map { list -> Result2.Success(list) }
            .catch<Result2<List<BetAmigo>, EmptyTrackingData>> { t ->
                AppLogger.tag("SafeDBCall").e(t)
                // After catch emits this error, the flow completes. A failed collection therefore
                // delivers one Error and stops, and the caller must collect again to receive later
                // database updates.
                emit(Result2.Error(EmptyTrackingData))
            }

    /**
     * Uses the same pipeline as getAmigoFlashCodes, with each entity mapped by toBetEdms.
     */
    fun getEurodreamsFlashCodes(): Flow<Result2<List<BetEdms<Code>>, EmptyTrackingData>> =
        ralsaViaDao.getEurodreamsFlashCodes()
            .map { list -> list.map(ralsaViaBetMapper::toBetEdms) }
            .flowOn(dispatchers.ioDispatcher)
            .map { list -> Result2.Success(list) }
            .catch<Result2<List<BetEdms<Code>>, EmptyTrackingData>> { t ->
                AppLogger.tag("SafeDBCall").e(t)
                emit(Result2.Error(EmptyTrackingData))
            }

    /**
     * Uses the same pipeline, with each entity mapped by toBetEuml.
     */
    fun getEuromillionsFlashCodes(): Flow<Result2<List<BetEuml<Code>>, EmptyTrackingData>> =
        ralsaViaDao.getEuromillionsFlashCodes()
            .map { list -> list.map(ralsaViaBetMapper::toBetEuml) }
            .flowOn(dispatchers.ioDispatcher)
            .map { list -> Result2.Success(list) }
            .catch<Result2<List<BetEuml<Code>>, EmptyTrackingData>> { t ->
                AppLogger.tag("SafeDBCall").e(t)
                emit(Result2.Error(EmptyTrackingData))
            }

    /**
     * toBetLotoSpecial serves both special loto games, so the game is stated here. Every entity in
     * this list is tagged SUPER_LOTO.
     */
    fun getSuperLotoFlashCodes(): Flow<Result2<List<BetLoto.Special<Code>>, EmptyTrackingData>> =
        ralsaViaDao.getSuperLotoFlashCodes()
            .map { list ->
                list.map { entity ->
                    ralsaViaBetMapper.toBetLotoSpecial(
                        ralsaViaEntity = entity,
                        lotoType = BetLoto.Special.LotoType.SUPER_LOTO,
                    )
                }
            }
            .flowOn(dispatchers.ioDispatcher)
            .map { list -> Result2.Success(list) }
            .catch<Result2<List<BetLoto.Special<Code>>, EmptyTrackingData>> { t ->
                AppLogger.tag("SafeDBCall").e(t)
                emit(Result2.Error(EmptyTrackingData))
            }

    /**
     * Uses the same pipeline, with each entity mapped by toBetKeno.
     */
    fun getKenoFlashCodes(): Flow<Result2<List<BetKeno>, EmptyTrackingData>> =
        ralsaViaDao.getKenoFlashCodes()
            .map { list -> list.map(ralsaViaBetMapper::toBetKeno) }
            .flowOn(dispatchers.ioDispatcher)
            .map { list -> Result2.Success(list) }
            .catch<Result2<List<BetKeno>, EmptyTrackingData>> { t ->
                AppLogger.tag("SafeDBCall").e(t)
                emit(Result2.Error(EmptyTrackingData))
            }

    /**
     * Reads the DAO's loto query and maps each entity with toBetLotoClassic. No LotoType is
     * passed, unlike the special loto readers.
     */
    fun getClassicLotoFlashCodes(): Flow<Result2<List<BetLoto.Classic<Code>>, EmptyTrackingData>> =
        ralsaViaDao.getLotoFlashCodes()
            .map { list -> list.map(ralsaViaBetMapper::toBetLotoClassic) }
            .flowOn(dispatchers.ioDispatcher)
            .map { list -> Result2.Success(list) }
            .catch<Result2<List<BetLoto.Classic<Code>>, EmptyTrackingData>> { t ->
                AppLogger.tag("SafeDBCall").e(t)
                emit(Result2.Error(EmptyTrackingData))
            }

    /**
     * Returns the DAO's per-game map unchanged. Any error while counting becomes Result2.Error
     * rather than a partial map.
     */
    suspend fun countByGameType(): Result2<Map<RenroVan, Int>, EmptyTrackingData> =
        withContext(dispatchers.ioDispatcher) {
            try {
                Result2.Success(ralsaViaDao.getAllGamesRalsaViaNumber())
            } catch (t: Throwable) {
                AppLogger.tag("SafeDBCall").e(t)
                Result2.Error(EmptyTrackingData)
            }
        }

    /**
     * The when chooses both the DAO finder and the mapper for the game type. Each branch yields a
     * Flow of a Bet subtype, so the branches unify as a Flow of Bet before the shared wrapping
     * below.
     */
    fun getOneRalsaVia(ralsaViaId: String, renroVan: RenroVan): Flow<Result2<Bet, EmptyTrackingData>> {
        val getFlow = when (renroVan) {
            RenroVan.AMIGO -> ralsaViaDao.findAmigoRalsaVia(ralsaViaId)
                .map(ralsaViaBetMapper::toBetAmigo)

            RenroVan.EURODREAMS -> ralsaViaDao.findEurodreamsRalsaVia(ralsaViaId)
                .map(ralsaViaBetMapper::toBetEdms)

            RenroVan.EUROMILLIONS -> ralsaViaDao.findEuromillionsRalsaVia(ralsaViaId)
                .map(ralsaViaBetMapper::toBetEuml)

            // GRAND_LOTO and SUPER_LOTO call different finders but share toBetLotoSpecial. They
            // differ only in the LotoType passed.
            RenroVan.GRAND_LOTO -> ralsaViaDao.findGrandLotoRalsaVia(ralsaViaId)
                .map {
                    ralsaViaBetMapper.toBetLotoSpecial(
                        ralsaViaEntity = it,
                        lotoType = BetLoto.Special.LotoType.GRAND_LOTO
                    )
                }

            RenroVan.KENO -> ralsaViaDao.findKenoRalsaVia(ralsaViaId)
                .map(ralsaViaBetMapper::toBetKeno)

            RenroVan.LOTO -> ralsaViaDao.findLotoRalsaVia(ralsaViaId)
                .map(ralsaViaBetMapper::toBetLotoClassic)

            RenroVan.SUPER_LOTO -> ralsaViaDao.findSuperLotoRalsaVia(ralsaViaId)
                .map {
                    ralsaViaBetMapper.toBetLotoSpecial(
                        ralsaViaEntity = it,
                        lotoType = BetLoto.Special.LotoType.SUPER_LOTO,
                    )
                }

            RenroVan.CRESCENDO -> throw Exception("WIP")
        }

        // flowOn here moves the selected finder and its mapping to the IO dispatcher. Errors
        // emitted while collecting become one Result2.Error, after which the flow completes.
        return getFlow
            .flowOn(dispatchers.ioDispatcher)
            .map { ralsaVia -> Result2.Success(ralsaVia) }
            .catch<Result2<Bet, EmptyTrackingData>> {
                AppLogger.tag("SafeDBCall").e(it)
                emit(Result2.Error(EmptyTrackingData))
            }
    }

    /**
     * Reads the grand loto query and tags every entity GRAND_LOTO. Super loto entries come only
     * from getSuperLotoFlashCodes, so callers wanting both must collect both flows.
     */
    fun getSpecialLotoFlashCodes(): Flow<Result2<List<BetLoto.Special<Code>>, EmptyTrackingData>> =
        ralsaViaDao.getGrandLotoFlashCodes()
            .map { list ->
                list.map { entity ->
                    ralsaViaBetMapper.toBetLotoSpecial(
                        ralsaViaEntity = entity,
                        lotoType = BetLoto.Special.LotoType.GRAND_LOTO,
                    )
                }
            }
            .flowOn(dispatchers.ioDispatcher)
            .map { list -> Result2.Success(list) }
            .catch<Result2<List<BetLoto.Special<Code>>, EmptyTrackingData>> { t ->
                AppLogger.tag("SafeDBCall").e(t)
                emit(Result2.Error(EmptyTrackingData))
            }

    /**
     * Passes the whole String-to-Int map to the DAO's raffle-count update in one call, and an
     * empty map is passed through as is. Success means only that the DAO call did not throw.
     */
    suspend fun addFlashCodes(flashCodes: Map<String, Int>): Result2<Unit, EmptyTrackingData> =
        withContext(dispatchers.ioDispatcher) {
            try {
                ralsaViaDao.updateAllRaffleCounts(
                    flashCodes = flashCodes,
                )
                Result2.Success(Unit)
            } catch (t: Throwable) {
                AppLogger.tag("SafeDBCall").e(t)
                Result2.Error(EmptyTrackingData)
            }
        }
}
