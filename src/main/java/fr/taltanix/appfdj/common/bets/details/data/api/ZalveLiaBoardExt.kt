/*
 * Turns each board into a grid proxy for a given game, using the board's position as both id and
 * index. Main-number selections become classic balls. For EuroMillions, Loto and EuroDreams, the
 * star, chance or dream selection becomes special balls. Option and base amounts come from the
 * board details and are added to give the grid amount.
 */
package fr.taltanix.appfdj.common.bets.details.data.api

import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaBoard
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaBoardDetailType
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaSelectionType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

fun List<KNZalveLiaBoard>.toGrid(gameType: KNGameTypeEnum): List<KNBetGridProxy> {
    // Other games get no special selection, so their grids carry only classic numbers.
    val specialSelectionType = when (gameType) {
        KNGameTypeEnum.EUROMILLIONS -> KNZalveLiaSelectionType.STAR_NUMBERS
        KNGameTypeEnum.LOTO -> KNZalveLiaSelectionType.CHANCE_NUMBERS
        KNGameTypeEnum.EURODREAMS -> KNZalveLiaSelectionType.DREAM_NUMBERS
        else -> null
    }

    return mapIndexed { gridId, board ->
        val classicNumbers = board.selections.toNumbers(KNZalveLiaSelectionType.MAIN_NUMBERS, KNNumberTypeEnum.CLASSIC_NUMBER)
        val specialNumbers = specialSelectionType?.let { board.selections.toNumbers(it, KNNumberTypeEnum.SPECIAL_NUMBER) }.orEmpty()

        val specialSelectionAmount = when (gameType) {
            KNGameTypeEnum.EUROMILLIONS -> board.details.getAmount(KNZalveLiaBoardDetailType.EUROMILLIONS_OPTION)
            KNGameTypeEnum.LOTO -> board.details.getAmount(KNZalveLiaBoardDetailType.LOTO_OPTION)

            else -> 0L
        }
        val baseAmount = board.details.getAmount(null)
        // EuroMillions adds 30 per single bet and requires singleBetCount to be non-null, or the
        // !! throws. For example, base 250, option 0 and 2 single bets gives 310.
        val starOptionAmount = specialSelectionAmount + baseAmount + (30 * if (gameType == KNGameTypeEnum.EUROMILLIONS) {
            board.singleBetCount!!
        } else 0)

        // A missing singleBetCount counts as 0, so the grid is not multiple.
        val gridNumberOfDraws = board.singleBetCount ?: 0

        KNBetGridProxy(
            id = gridId,
            index = gridId,
            numbers = classicNumbers + specialNumbers,
            amount = starOptionAmount,
            optionsAmount = specialSelectionAmount,
            simple = gridNumberOfDraws,
            valid = true,
            multiple = gridNumberOfDraws > 1,
            option = specialSelectionAmount > 0,
        )
    }
}
