package domain.draw.selection

import bet.detail.model.Result2
import domain.game.DrawSelection
import domain.game.LotteryGame

/**
 * Random numbers for a game, drawn by the server. Pre-selected balls are kept and the draw
 * completes the grid described by betType.
 */
interface DrawSelectionRepository {
    suspend fun getDrawSelectionByGame(
        gameType: LotteryGame,
        mainPreSelectedBalls: List<String>,
        specialPreSelectedBalls: List<String>,
        betType: String
    ): Result2<DrawSelection, Any>
}
