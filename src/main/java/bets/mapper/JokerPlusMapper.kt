/*
 * Maps JokerPlus protocol models into app models for preparation, recap summary and details.
 * Preparation goes through toPreparationModel. It builds the help block with toJackpotModel and
 * converts each of its two preparation games with toGameModel. Details and summary both turn every
 * played game into a JokerPlusGameRecapModel through the shared toGameRecapModel, so a change
 * there affects both outputs.
 */
package bets.mapper

import app.mapper.toProfitModel
import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaJokerPlusModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJokerPlusGameModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationJokerPlusGameModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationJokerPlusModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetJokerPlusRecapModelProtocol
import fr.taltanix.apps.maitre.bet.model.jokerplus.JokerPlusGameRecapModel
import fr.taltanix.apps.maitre.bet.model.jokerplus.JokerPlusSummaryModel
import model.jokerplus.JokerPlusBet
import model.jokerplus.JokerPlusDetails
import model.jokerplus.JokerPlusGameModel
import model.jokerplus.JokerPlusHelp

/**
 * The profit is null when mineTiaJokerPlusProfit is absent, and games keep the order of
 * mineTiaJokerPlusGames.
 */
internal fun KNMineTiaJokerPlusModelProtocol.toDetailsModel(): JokerPlusDetails {
    return JokerPlusDetails(
        profit = mineTiaJokerPlusProfit?.toProfitModel(),
        games = mineTiaJokerPlusGames.map(KNBetJokerPlusGameModelProtocol::toGameRecapModel),
        mention = mineTiaJokerPlusMention
    )
}

/**
 * Each game carries two stakes and one option, and each is flattened into a value, a selected flag
 * and its source data. optionEnabled is the negation of the option's disabled flag, so disabled =
 * true gives optionEnabled = false.
 */
private fun KNBetPreparationJokerPlusGameModelProtocol.toGameModel(): JokerPlusGameModel {
    return JokerPlusGameModel(
        name = betPreparationJokerPlusGameName.value,
        selected = betPreparationJokerPlusGameName.selected,
        gameData = jokerPlus,
        firstStakeValue = betPreparationJokerPlusGameFirstStake.betPreparationJokerPlusStakeValue,
        firstStakeSelected = betPreparationJokerPlusGameFirstStake.isBetPreparationJokerPlusStakeSelected,
        firstStakeData = betPreparationJokerPlusGameFirstStake.stake,
        secondStakeValue = betPreparationJokerPlusGameSecondStake.betPreparationJokerPlusStakeValue,
        secondStakeSelected = betPreparationJokerPlusGameSecondStake.isBetPreparationJokerPlusStakeSelected,
        secondStakeData = betPreparationJokerPlusGameSecondStake.stake,
        optionValue = betPreparationJokerPlusGameOption.value,
        optionSelected = betPreparationJokerPlusGameOption.selected,
        optionEnabled = !betPreparationJokerPlusGameOption.disabled
    )
}

/**
 * The arguments are positional, so their order must match the JokerPlusGameRecapModel constructor.
 * A game without a code passes null rather than failing.
 */
private fun KNBetJokerPlusGameModelProtocol.toGameRecapModel(): JokerPlusGameRecapModel {
    return JokerPlusGameRecapModel(
        name,
        code?.value,
        amount,
        option
    )
}

/**
 * The games list always holds exactly two entries, with game one before game two.
 */
fun KNBetPreparationJokerPlusModelProtocol.toPreparationModel(): JokerPlusBet {
    return JokerPlusBet(
        prize = this.toJackpotModel(),
        games = listOf(
            betPreparationJokerPlusGameOne.toGameModel(),
            betPreparationJokerPlusGameTwo.toGameModel()
        )
    )
}

/**
 * When betPreparationJokerPlusMention is null, both title and subtitle become null while data is
 * still set from the explanation.
 */
private fun KNBetPreparationJokerPlusModelProtocol.toJackpotModel(): JokerPlusHelp {
    return JokerPlusHelp(
        title = betPreparationJokerPlusMention?.mention,
        subtitle = betPreparationJokerPlusMention?.amount,
        data = betPreparationJokerPlusExplanation
    )
}

/**
 * This uses the same per-game mapping as toDetailsModel, but no profit or mention is carried.
 */
fun KNBetJokerPlusRecapModelProtocol.toSummaryModel(): JokerPlusSummaryModel {
    return JokerPlusSummaryModel(
        games = mineTiaJokerPlusGames.map(KNBetJokerPlusGameModelProtocol::toGameRecapModel)
    )
}
