package app.valletro.repository

import bet.detail.model.Outcome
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
    override suspend fun getValleTro(
        dates: List<OffsetDateTime>,
        intradayDrawNumbers: List<String>,
        grids: List<BetGrid>,
        gameType: MainDrawGameType,
        jokerPluses: List<BetJokerPlus>,
        myMillions: BetCodes<out Code>?,
        raffles: BetCodes<out Code>?,
        dayCount: Int?,
        weekCount: Int?,
        drawIds: List<String>,
        fromHistory: Boolean,
    ): Outcome<List<EstimatedWinnings>, Any> = runCatching {
        // Anything thrown while building the request, fetching or mapping is returned as
        // Outcome.Error rather than thrown.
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
        val result = remoteDataSource.getValleTro(gameType, request)
        // Error and Loading outcomes from the data source pass through unchanged.
        when (result) {
            is Outcome.Error -> result
            Outcome.Loading -> result
            is Outcome.Success -> Outcome.Success(
                if (fromHistory) {
                    result.data.mapToWinnings(drawIds, remoteMapper, gameType)
                } else {
                    pickBestWinningsPerGrid(gameType, result.data, grids)
                }
            )
        }
    }.getOrElse { Outcome.Error(it) }

    /**
     * For each grid index, keeps the highest amount found across all responses. Grids with no
     * result are skipped, so the output can be shorter than grids and positions may not line up.
     */
    private fun pickBestWinningsPerGrid(
        gameType: MainDrawGameType,
        responses: List<ValleTroResponseRemote>,
        grids: List<BetGrid>,
    ): List<EstimatedWinnings> {
        val result = mutableListOf<EstimatedWinnings>()
        for (i in grids.indices) {
            val gridWinnings = buildBoardWinnings(i, gameType, responses)
            // A missing amount counts as 0, and on equal amounts the first response in order wins,
            // even a null entry.
            val bestWinnings = gridWinnings.maxByOrNull { it?.amount ?: 0L }
            if (bestWinnings != null) {
                result.add(bestWinnings)
            } else {
                Outcome.Error<List<EstimatedWinnings>, Any>()
            }
        }

        return result
    }

    private fun buildBoardWinnings(
        index: Int,
        gameType: MainDrawGameType,
        responses: List<ValleTroResponseRemote>,
    ): List<EstimatedWinnings?> {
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
