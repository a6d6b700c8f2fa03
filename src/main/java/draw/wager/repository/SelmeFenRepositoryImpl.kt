/*
 * Loads a bet from the remote data source and turns it into domain models for BetRepository.
 * getBet and getLastBet each fetch a list of SelmeFenRemote wagers and pass it to extractBetData.
 * extractBetData picks the main wager, fetches its draw results through DrawResultRepository and
 * pairs it with an optional addon wager. The resulting BetData goes to BetMapper, toSubscription
 * for getBet and toBet for getLastBet. Every outcome, thrown exceptions included, comes back as a
 * Result.
 */
package draw.wager.repository

import app.bet.history.BetDrawsWinningsWrapper
import app.bet3.BetMapper
import app.wager.convert.findByGameTypes
import app.wager.convert.findFirstByGameType
import app.wager.convert.toDrawGameType
import draw.results.DrawResultRepository
import selmefen.datasource.SelmeFenRemoteDataSource
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.draw.common.model.DrawGameType
import fr.taltanix.tech.api.draw.wager.model.AssociationMainAndAddonSelmeFenException
import fr.taltanix.tech.api.draw.wager.model.remote.SelmeFenRemote
import lottery.draw.BaseDrawResult
import repository.BetRepository
import bet.detail.model.Result
import bet.detail.model.Result.Error
import bet.detail.model.Result.Pending
import bet.detail.model.Result.Success
import bet.detail.model.Result2

internal class SelmeFenRepositoryImpl(
    private val remoteDataSource: SelmeFenRemoteDataSource,
    private val drawResultRepository: DrawResultRepository,
    private val remoteMapper: BetMapper
) : BetRepository {

    override suspend fun getBet(gameType: RenroVan, betId: String): Result<BetDrawsWinningsWrapper, Any> {
        return try {
            when (val result = remoteDataSource.getDrawWagers(betId)) {
                is Result.Error -> Error(result.error)
                Result.NetworkError -> Result.NetworkError
                Result.Pending -> Pending
                is Result.Success -> {
                    // A 204 leaves nothing to map, so getBet reports an Error with no cause, while
                    // getLastBet treats the same code as having no bet.
                    if (result.code == 204) {
                        // HTTP 204 means that result has value but body is empty
                        Error()
                    } else {
                        // Error and Pending from the extraction are passed straight through, so a
                        // pending draw lookup makes the whole call Pending.
                        when (val betData = extractBetData(result.value, gameType)) {
                            is Result.Error -> Error(betData.error)
                            Result.NetworkError -> Result.NetworkError
                            Result.Pending -> Pending
                            is Result.Success -> {
                                Success(remoteMapper.toSubscription(
                                    mainWagerRemote = betData.value.mainWagerRemote,
                                    addonWagerRemote = betData.value.addonWagerRemote,
                                    draws = betData.value.draws
                                ))
                            }
                        }

                    }
                }
            }
        } catch (t: Throwable) {
            // Any Throwable from the data source, the draw lookup or the mapper is caught here and
            // returned as an Error that carries it, so no exception leaves this method.
            Error(error = t)
        }
    }

    override suspend fun getLastBet(gameType: RenroVan): Result<Bet?, Any> {
        return try {
            when (val result = remoteDataSource.getLastBet(gameType)) {
                is Result.Error -> Error(result.error)
                Result.NetworkError -> Result.NetworkError
                Result.Pending -> Pending
                is Result.Success -> {
                    // An empty 204 body means there is no last bet, so it is reported as
                    // Success(null) rather than an error.
                    if (result.code == 204) {
                        // HTTP 204 means that result has value but body is empty
                        Success(null)
                    } else {
                        when (val betData = extractBetData(result.value, gameType)) {
                            is Result.Error -> Error(betData.error)
                            Result.NetworkError -> Result.NetworkError
                            Result.Pending -> Pending
                            is Result.Success -> {
                                Success(remoteMapper.toBet(
                                    mainWagerRemote = betData.value.mainWagerRemote,
                                    addonWagerRemote = betData.value.addonWagerRemote,
                                    draws = betData.value.draws
                                ))
                            }
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            Error(error = t)
        }
    }

    /**
     * Draw results are fetched only for the main wager's drawIds, and the addon wager may be
     * absent.
     */
    private suspend fun extractBetData(
        wagers: List<SelmeFenRemote>,
        gameType: RenroVan
    ): Result<SelmeFenRepositoryImpl.BetData, Any> {
        val mainWagerRemote = wagers.findByGameTypes(gameType)
        val drawGameType: DrawGameType = mainWagerRemote.gameType.toDrawGameType()
        // This call suspends, and only its Success state continues. Its Error and Pending states
        // are mapped onto the matching Result states.
        val mainDrawResults = drawResultRepository.fetchDrawsByIds(drawGameType, mainWagerRemote.drawIds)
        return when (mainDrawResults) {
            is Result2.Error -> Error(mainDrawResults.error)
            Result2.Pending -> Pending
            is Result2.Success -> {
                // Draw results that are not BaseDrawResult instances are dropped, so draws can
                // hold fewer entries than drawIds.
                val draws = mainDrawResults.value.filterIsInstance<BaseDrawResult>()

                val addonWagerRemote = wagers.findFirstByGameType(gameType)

                // The main and addon wagers must have the same number of resulted draws. For
                // example, 3 main ids against 2 addon ids fails, while 3 against 3 passes. Without
                // an addon wager, no check is made.
                if (addonWagerRemote != null
                    && mainWagerRemote.resultedDrawIds.count() != addonWagerRemote.resultedDrawIds.count()
                ) {
                    // The message includes both id lists, so the mismatch can be read from the
                    // error itself.
                    return Error(AssociationMainAndAddonSelmeFenException(
                        message = "Une des associations d'un jeu principal à un jeu additionnel a échoué :\n" +
                                "Liste d'id(s) du jeu principal : ${mainWagerRemote.resultedDrawIds}\n" +
                                "Liste d'id(s) du jeu additionnel : ${addonWagerRemote.resultedDrawIds}"
                    ))
                }

                Success(BetData(mainWagerRemote, addonWagerRemote, draws))
            }
        }
    }

    /**
     * Carries the extraction result to the mapper, with addonWagerRemote null when no addon wager
     * was found.
     */
    private data class BetData(
        val mainWagerRemote: SelmeFenRemote,
        val addonWagerRemote: SelmeFenRemote?,
        val draws: List<BaseDrawResult>
    )
}
