package lottery.drawselection.usecase

import app.bet.gametype.getDrawFormat
import app.bet.gametype.toGameType
import bet.detail.model.Result2
import domain.draw.selection.DrawSelectionRepository
import domain.game.DrawSelection
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Flash draws: a simple grid of the game, a grid of a given size, or the completion of a grid whose
 * first balls are already chosen.
 */
class GetDrawSelectionUseCase(
    private val drawSelectionRepository: DrawSelectionRepository
) {

    suspend operator fun invoke(gameType: RenroVan): Result2<DrawSelection, Any> =
        getDrawSelection(gameType)

    suspend fun getDrawSelection(type: RenroVan): Result2<DrawSelection, Any> =
        drawSelectionRepository.getDrawSelectionByGame(
            gameType = type.toGameType(),
            mainPreSelectedBalls = emptyList(),
            specialPreSelectedBalls = emptyList(),
            betType = SIMPLE_BET_TYPE
        )

    /**
     * A grid of the game's simple format (see getDrawFormat) is asked as a simple bet, any other
     * size as a multiple "Mul classic+special".
     */
    suspend fun getDrawSelectionForGrid(
        type: RenroVan,
        gridSize: Int,
        specialSize: Int
    ): Result2<DrawSelection, Any> {
        val format = if (specialSize > 0) "$gridSize+$specialSize" else "$gridSize"
        val betType = if (format == type.getDrawFormat()) SIMPLE_BET_TYPE else "$MULTIPLE_BET_TYPE_PREFIX$gridSize+$specialSize"
        return drawSelectionRepository.getDrawSelectionByGame(
            gameType = type.toGameType(),
            mainPreSelectedBalls = emptyList(),
            specialPreSelectedBalls = emptyList(),
            betType = betType
        )
    }

    /**
     * The pre-selected balls are kept; the draw completes them up to a simple grid.
     */
    suspend fun execute(
        gameType: RenroVan,
        preSelectedClassicNumber: List<String>,
        preSelectedSpecialNumber: List<String>,
    ): Result2<DrawSelection, Any> =
        drawSelectionRepository.getDrawSelectionByGame(
            gameType = gameType.toGameType(),
            mainPreSelectedBalls = preSelectedClassicNumber,
            specialPreSelectedBalls = preSelectedSpecialNumber,
            betType = SIMPLE_BET_TYPE
        )

    private companion object {
        const val SIMPLE_BET_TYPE = "Simple"
        const val MULTIPLE_BET_TYPE_PREFIX = "Mul "
    }
}
