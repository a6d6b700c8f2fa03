/*
 * Turns classic or speedy bet preparation data into a ComposeSolriTraModel that wraps an option
 * built by the injected BetOptionMapper. Both methods take the same path: read the optional
 * preparation option, convert its draw amount to Long, and pass it to buildOption with its
 * selection flag, a fixed play style and the game type.
 */
package app.bet.mapper3

import app.bet.grid3.BetOptionMapper
import app.pack.model.ComposeSolriTraModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationClassicModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSpeedyModelProtocol
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import ui.bet.PlayStyle

class BetPreparationMapper(private val betOptionMapper: BetOptionMapper) {

    fun mapClassicOption(
        knPreparationClassic: KNBetPreparationClassicModelProtocol,
        gameType: RenroVan
    ): ComposeSolriTraModel {
        val preparationOption = knPreparationClassic.betPreparationClassicOption
        // When the preparation has no option, betOption stays null and the model is still
        // returned, wrapping null.
        val betOption = preparationOption?.run {
            betOptionMapper.buildOption(
                betPreparationOptionDrawAmountNumber.toLong(),
                isBetPreparationOptionSelected,
                PlayStyle.CLASSIC,
                gameType
            )
        }
        return ComposeSolriTraModel(betOption)
    }

    fun mapSpeedyOption(
        knPreparationSpeedy: KNBetPreparationSpeedyModelProtocol,
        gameType: RenroVan
    ): ComposeSolriTraModel {
        val preparationOption = knPreparationSpeedy.betPreparationSpeedyOption
        // This is the classic path, tagged PlayStyle.SPEEDY instead.
        val betOption = preparationOption?.run {
            betOptionMapper.buildOption(
                betPreparationOptionDrawAmountNumber.toLong(),
                isBetPreparationOptionSelected,
                PlayStyle.SPEEDY,
                gameType
            )
        }
        return ComposeSolriTraModel(betOption)
    }
}
