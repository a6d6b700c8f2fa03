/*
 * Exposes the flash codes held by RalsaViaDataSource to BetRepository callers. It offers one
 * stream per game, a lookup of a single bet by id and game type, counts per game type, and save
 * and cancel operations.
 */
package ralsavia.data

import bet.detail.model.EmptyTrackingData
import bet.detail.model.Result2
import bet.receipt.BetRepository
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.Code
import ralsavia.datasource.RalsaViaDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Every member delegates straight to RalsaViaDataSource, so ordering, filtering and error results
 * come from there unchanged.
 */
class RalsaViaRepositoryImpl(
    private val ralsaViaDataSource: RalsaViaDataSource,
) : BetRepository {
    /**
     * This is the same Eurodreams flow that RalsaViaMigrationRepositoryImpl reads once with
     * first().
     */
    override fun getEdmsBets(): Flow<Result2<List<BetEdms<Code>>, EmptyTrackingData>> =
        ralsaViaDataSource.getEurodreamsFlashCodes()

    /**
     * Suspends for one result rather than returning a Flow like the list getters.
     */
    override suspend fun getBetCounts(): Result2<Map<RenroVan, Int>, EmptyTrackingData> = ralsaViaDataSource.countByGameType()

    override fun getEumlBets(): Flow<Result2<List<BetEuml<Code>>, EmptyTrackingData>> =
        ralsaViaDataSource.getEuromillionsFlashCodes()

    override fun getAmigoBets(): Flow<Result2<List<BetAmigo>, EmptyTrackingData>> =
        ralsaViaDataSource.getAmigoFlashCodes()

    /**
     * Reads getSuperLotoFlashCodes, whereas getLotoSpecialBets below, with the same result type,
     * reads getSpecialLotoFlashCodes.
     */
    override fun getSpecialLotoBets(): Flow<Result2<List<BetLoto.Special<Code>>, EmptyTrackingData>> =
        ralsaViaDataSource.getSuperLotoFlashCodes()

    /**
     * The return type is inferred from addRalsaVia, so changing that method changes this signature
     * too.
     */
    override suspend fun saveBet(bet: Bet) = ralsaViaDataSource.addRalsaVia(bet)

    /**
     * The lookup needs both the id and the game type; an error arrives as a Result2 value inside
     * the flow.
     */
    override fun getBet(id: String, gameType: RenroVan): Flow<Result2<Bet, EmptyTrackingData>> =
        ralsaViaDataSource.getOneRalsaVia(id, gameType)

    /**
     * Keno bets carry no Code type parameter, unlike the Eurodreams, Euromillions and Loto lists.
     */
    override fun getKenoBets(): Flow<Result2<List<BetKeno>, EmptyTrackingData>> =
        ralsaViaDataSource.getKenoFlashCodes()

    override fun getClassicLotoBets(): Flow<Result2<List<BetLoto.Classic<Code>>, EmptyTrackingData>> =
        ralsaViaDataSource.getClassicLotoFlashCodes()

    override fun getLotoSpecialBets(): Flow<Result2<List<BetLoto.Special<Code>>, EmptyTrackingData>> =
        ralsaViaDataSource.getSpecialLotoFlashCodes()

    /**
     * Cancelling deletes the stored entry through deleteRalsaVia, and the return type is inferred
     * from that call.
     */
    override suspend fun cancelBet(id: String, renroVan: RenroVan) =
        ralsaViaDataSource.deleteRalsaVia(id, renroVan)
}
