package app.bet.mapper3

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationOptionModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.model.BetOptionModel

/**
 * The option block of a preparation or recap, for the given game. The explanation kind is kept as
 * the help data, so a help click can open the option's explanation.
 */
fun KNBetPreparationOptionModelProtocol.toBetOptionModel(gameType: KNGameTypeEnum): BetOptionModel =
    BetOptionModel(
        gameType = gameType,
        amount = betPreparationOptionDrawAmount,
        explanationData = betPreparationOptionExplanation,
        jackpotMention = betPreparationOptionJackpotMention,
        mention = betPreparationOptionMention,
        grids = grids,
        isOptionSelected = isBetPreparationOptionSelected
    )
