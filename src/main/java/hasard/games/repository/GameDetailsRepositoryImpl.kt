/*
 * Fetches remote game details and loads the latest draws only when at least one game resolves to a
 * main draw game type. It then converts each remote game to GameContent, using its matching draw
 * announcement as the jackpot. Games whose catalog type cannot be resolved are dropped. If none
 * remain, the result is an Error even though the fetch succeeded.
 */
package hasard.games.repository

import app.catalog.GameCatalogAccessor
import app.draw.api.DrawRepository
import app.draw.jackpot.DrawAnnounceModel
import app.game.config.GameTypeResolver
import app.hasard.mapper.GameContentMapper
import banner2.GameContent
import bet.detail.model.Result2
import draw.type.mapping.toCatalogType
import draw.type.mapping.toMainDrawGameType
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import gamedetails.GameDetailsRemoteDataSource
import games.GameDetailsRepository
import gametype.toGameType

class GameDetailsRepositoryImpl(
    private val remoteDataSource: GameDetailsRemoteDataSource,
    private val gamesPropertiesRepository: GameCatalogAccessor,
    private val drawAnnounceRepository: DrawRepository,
    private val mapper: GameContentMapper,
    private val getCatalogGameTypeByOfferAndGameCodeUseCase: GameTypeResolver,
) : GameDetailsRepository {
    override suspend fun getGameDetails(): Result2<List<GameContent>, Any?> {
        return when (val remoteResult = remoteDataSource.getGamesDetails()) {
            is Result2.Error -> Result2.Error(remoteResult.error)

            is Result2.Success -> {
                val remoteGames = remoteResult.value
                val mainGameTypes =
                    remoteGames
                        .map { it.falconId }
                        .mapNotNull { gamesPropertiesRepository.gameTypeForFalconId(it)?.toMainDrawGameType() }
                // For example, if no falconId maps through gameTypeForFalconId to a main draw
                // type, the draw repository is never called and every jackpot is null.
                val drawAnnounceList = if (mainGameTypes.isEmpty()) emptyList() else drawAnnounceRepository.getLatestDraws()
                val gameList = mapGameContent(remoteGames, drawAnnounceList)
                if (gameList.isNotEmpty()) Result2.Success(gameList) else Result2.Error()
            }

            Result2.Pending -> Result2.Pending
        }
    }

    private suspend fun mapGameContent(
        remoteGames: List<GameRemote>,
        drawAnnounceList: List<DrawAnnounceModel>,
    ): List<GameContent> {
        return remoteGames.mapNotNull { gameRemote ->

            val catalogGameType =
                getCatalogGameTypeByOfferAndGameCodeUseCase.resolveGameType(gameRemote.falconId, gameRemote.falconCategory)
            // The type is resolved here from both falconId and falconCategory, not from falconId
            // alone as in the main-type check above.
            val gameType = catalogGameType?.let(::toGameType)

            val jackpot =
                if (gameType != null) {
                    // Draws are matched by converting their game type back to the catalog type;
                    // the first match wins, and no match leaves the jackpot null.
                    drawAnnounceList.find { it.gameType.toCatalogType() == catalogGameType }
                } else {
                    null
                }

            if (gameType != null) mapper.mapGame(gameRemote, gameType, jackpot) else null
        }
    }
}
