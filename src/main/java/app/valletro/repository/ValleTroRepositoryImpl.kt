/*
 * Fetches ValleTro estimated winnings for a bet. It builds a request from the bet's grids and
 * options, then calls the remote data source. A successful response is mapped per draw id when
 * read from history, and otherwise reduced to the best estimate per grid. Failures, including
 * thrown exceptions, come back as Result2.Error.
 */
package app.valletro.repository

import bet.detail.model.Result2
import valletro.ValleTroRemoteMapper
import valletro.ValleTroRequestBuilder
import valletro.datasource.ValleTroRemoteDataSource
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.Code
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.draw.info.estimated.winnings.model.ValleTroResponseRemote
import java.time.OffsetDateTime
import winnings.mapper.mapToWinnings
import winnings.model.EstimatedWinnings
import winnings.repository.EstimatedWinningsRepository

class ValleTroRepositoryImpl(
    private val remoteDataSource: ValleTroRemoteDataSource,
    private val remoteMapper: ValleTroRemoteMapper,
    private val requestRemoteMapper: ValleTroRequestBuilder,
) : EstimatedWinningsRepository {
    /**
     * With fromHistory false, drawIds is not used. The success list then holds at most one
     * estimate per grid, in grid order.
     */
    override suspend fun getValleTro(
        dates: List<OffsetDateTime>,
        intradayDrawNumbers: List<String>?,
        grids: List<BetGrid>,
        gameType: MainDrawGameType,
        jokerPluses: List<BetJokerPlus>?,
        myMillions: BetCodes<out Code>?,
        raffles: BetCodes<out Code>?,
        dayCount: Int?,
        weekCount: Int?,
        drawIds: List<String>,
        fromHistory: Boolean,
    ): Result2<List<EstimatedWinnings>, Any> = runCatching {
        // Anything thrown while building the request, fetching or mapping is returned as
        // Result2.Error rather than thrown.
        val request = requestRemoteMapper.buildRequest(
            gameType,
            dates,
            intradayDrawNumbers,
            grids,
            jokerPluses,
            myMillions,
            raffles,
            dayCount,
            weekCount,
        )
        // A Success here carries a list of responses. Each response holds per-grid boards that are
        // addressed by grid index.
        val result = remoteDataSource.getValleTro(gameType, request)
        // Error and Pending results from the data source pass through unchanged.
        when (result) {
            is Result2.Error -> Result2.Error<Any>(result.error, result.code, result.cause)
            Result2.Pending -> Result2.Pending
            is Result2.Success -> Result2.Success(
                if (fromHistory) {
                    result.value.mapToWinnings(drawIds, remoteMapper, gameType)
                } else {
                    pickBestWinningsPerGrid(gameType, result.value, grids)
                }
            )
        }
    }.getOrElse { Result2.Error(cause = it) }

    /**
     * For each grid index, this gathers one candidate per response and keeps the candidate with
     * the highest totalWinnings. A null candidate counts as 0, and a tie keeps the earlier
     * candidate. Example: candidates 120, null and 300 give 300. A grid whose kept candidate is
     * null is left out, so the output can be shorter than grids, and positions may stop matching
     * grid indices.
     */
    private fun pickBestWinningsPerGrid(
        gameType: MainDrawGameType,
        responses: List<ValleTroResponseRemote>,
        grids: List<BetGrid>,
    ): List<EstimatedWinnings> {
        val result = mutableListOf<EstimatedWinnings>()
        for (i in grids.indices) {
            val gridWinnings = buildBoardWinnings(i, gameType, responses)
            val bestWinnings = gridWinnings.maxByOrNull { it?.totalWinnings ?: 0L }
            if (bestWinnings != null) {
                result.add(bestWinnings)
            } else {
                Result2.Error<Any>()
            }
        }

        return result
    }

    private fun buildBoardWinnings(
        index: Int,
        gameType: MainDrawGameType,
        responses: List<ValleTroResponseRemote>,
    ): List<EstimatedWinnings?> {
        // Returns one entry per response, in response order. An entry is null when that response
        // has no board at this index.
        return responses.map { response ->
            val board = response.boards?.get(index)
            if (board != null) {
                remoteMapper.toValleTro(response, gameType, index)
            } else {
                null
            }
        }
    }
}
