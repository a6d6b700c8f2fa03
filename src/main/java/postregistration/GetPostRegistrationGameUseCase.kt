/*
 * Picks the game to show after registration: the earliest upcoming draw whose game type is in the
 * mapped main draw codes, paired with its game details. A draw on the same day as another is
 * ranked by its position in those codes. An empty draw list, no future draw, a failed details call
 * or an unmatched game type each yields null.
 */
package postregistration

import bet.detail.model.Result2
import app.catalog.DrawCodeAccessor
import clock.CompositeRepository
import app.draw.api.DrawRepository
import app.draw.jackpot.DrawAnnounceModel
import draw.gametype2.toGameType
import games.GameDetailsRepository
import java.time.OffsetDateTime
import postregistration.mapper.DrawCodeMapper
import postregistration.model.PostRegistrationGame

class GetPostRegistrationGameUseCase(
    private val postRegistrationGamesRepository: DrawCodeAccessor,
    private val drawAnnounceRepository: DrawRepository,
    private val dateNowRepository: CompositeRepository,
    private val gameDetailsRepository: GameDetailsRepository
) {

    suspend operator fun invoke(): PostRegistrationGame? {
        val drawsResult: List<DrawAnnounceModel> = drawAnnounceRepository.getDraws()

        if (drawsResult.isEmpty()) return null

        val now: OffsetDateTime = dateNowRepository.now
        val drawCodes = postRegistrationGamesRepository.drawCodes
        val mainDrawCodes = DrawCodeMapper.map(drawCodes)

        // Earliest upcoming draw; same-day draws are ordered by their position in the main draw codes
        val nextDraw = drawsResult.filter { it.gameType in mainDrawCodes && it.date?.isAfter(now) == true }
            .sortedWith(compareBy({ it.date?.toLocalDate() }, { mainDrawCodes.indexOf(it.gameType) }))
            .firstOrNull() ?: return null

        // Game details are fetched only after a qualifying draw is found. Draws with a null date
        // never qualify, because the isAfter check must be exactly true.
        val gameDetailsResult = gameDetailsRepository.getGameDetails()

        if (gameDetailsResult !is Result2.Success) return null

        val gameContent = gameDetailsResult.value.firstOrNull {
            // The draw's game type is converted with toGameType before it is compared with each
            // detail's game type.
            it.gameType == nextDraw.gameType.toGameType()
        }

        if (gameContent != null) {
            return PostRegistrationGame(gameContent.gameType, gameContent)
        }
        return null
    }

}
