/*
 * Routes a GameContent to the mapper that matches its prize type. A null prize gives null, an
 * RtgGame prize gives a full model, and InstantGameData gives an instant model.
 */
package jackpot.ui

import app.bet.convert.RenroVanMapper
import banner2.GameContent
import app.game.model.InstantGame
import jackpot.model.JackpotUIModel

class JackpotGameUiMapper(
    private val jackpotFullRTGUIModelMapper: JackpotFullRtgUiMapper,
    private val jackpotInstantGameUIModelMapper: JackpotInstantGameUiMapper,
) {
    fun toUiModel(game: GameContent): JackpotUIModel? =
        when (val prize = game.prize) {
            null -> null
            is InstantGame.RtgGame -> RenroVanMapper.map(game.gameType)?.let {
                jackpotFullRTGUIModelMapper.buildGameModel(
                    it,
                    game.date,
                    prize,
                    game.additionalPrize as? InstantGame.RtgGame,
                )
            }

            is InstantGame.InstantGameData -> {
                jackpotInstantGameUIModelMapper.buildInstantGameUiModel(prize)
            }
        }
}
