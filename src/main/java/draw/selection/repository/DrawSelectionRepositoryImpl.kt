/*
 * Asks the remote data source for a draw selection using the game, the pre-selected main and
 * special balls and the bet type. A successful response is mapped through DrawSelectionMapper into
 * a domain DrawSelection. An Error keeps only its error payload, and Pending passes through
 * unchanged.
 */
package draw.selection.repository

import app.drawselection.datasource.DrawSelectionRemoteDataSource
import bet.detail.model.Result2
import domain.draw.selection.DrawSelectionRepository
import domain.game.DrawSelection
import domain.game.LotteryGame
import drawselection.mapping.DrawSelectionMapper
import fr.taltanix.tech.api.draw.selection.model.remote.DrawSelectionResponseRemote

class DrawSelectionRepositoryImpl(
    private val remoteDataSource: DrawSelectionRemoteDataSource,
    private val mapper: DrawSelectionMapper
) : DrawSelectionRepository {

    override suspend fun getDrawSelectionByGame(
        gameType: LotteryGame,
        mainPreSelectedBalls: List<String>,
        specialPreSelectedBalls: List<String>,
        betType: String
    ): Result2<DrawSelection, Any> =
        when (val result = remoteDataSource.getDrawSelectionByGame(
            gameType,
            mainPreSelectedBalls,
            specialPreSelectedBalls,
            betType
        )) {
            is Result2.Success<*> -> Result2.Success(
                mapper.map(result.value as DrawSelectionResponseRemote)
            )

            is Result2.Error -> Result2.Error(result.error)
            Result2.Pending -> Result2.Pending
        }
}
