/*
 * Wraps instant-game data in an instant UI model: the prefix becomes the winner text (null when
 * absent) and the whole prize becomes the annotated amount.
 */
package jackpot.ui

import app.ext2.toAnnotatedString
import app.ext2.toTextColorValue
import app.game.model.InstantGame
import jackpot.model.JackpotUIModel

class JackpotInstantGameUiMapper {
    fun buildInstantGameUiModel(prize: InstantGame.InstantGameData): JackpotUIModel.Instant =
        JackpotUIModel.Instant(instantWinnerText = prize.prefix?.toTextColorValue(), prize = prize.toAnnotatedString())
}
