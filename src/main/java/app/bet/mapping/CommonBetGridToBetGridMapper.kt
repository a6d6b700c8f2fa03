/*
 * Converts one KNBetGridProxy into the BetGrid subtype for a game type. The two selection helpers
 * split the proxy's numbers into selected classic and selected special values as strings, in their
 * original order. toBetGrid places these lists into the game-specific fields. It also reads the
 * game list from the catalog repository to get a draw count, which feeds the option stakes for
 * LOTO and EUROMILLIONS.
 */
package app.bet.mapping

import app.bet.convert.drawCount
import app.catalog.CatalogRepository
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import mapper.toRenroVan
import mapper.toBetGridCreationType

class CommonBetGridToBetGridMapper(
    private val catalogRepository: CatalogRepository
) {
    /**
     * Returns an empty list when no classic number is selected. Values are turned into strings
     * with toString and keep the order of grid.numbers.
     */
    fun selectedClassicNumbers(grid: KNBetGridProxy): List<String> = grid.numbers.filter { numberProxy ->
        numberProxy.type == KNNumberTypeEnum.CLASSIC_NUMBER && numberProxy.selected
    }.map { it.value.toString() }
    /**
     * Applies the same filter to SPECIAL_NUMBER entries. The LOTO branch of toBetGrid divides by
     * the size of this list.
     */
    fun selectedSpecialNumbers(grid: KNBetGridProxy): List<String> = grid.numbers.filter { numberProxy ->
        numberProxy.type == KNNumberTypeEnum.SPECIAL_NUMBER && numberProxy.selected
    }.map { it.value.toString() }

    /**
     * Returns null for game types without a branch, and createBet's mapNotNull then drops that
     * grid.
     */
    fun toBetGrid(
        gameType: KNGameTypeEnum,
        knBetGridProxy: KNBetGridProxy
    ): BetGrid? {
        val gameEntities = catalogRepository.catalog.config.games
        // Computed for every game type, though only the LOTO and EUROMILLIONS branches use it.
        val drawCount = gameType.toRenroVan().drawCount(gameEntities)
        return when (gameType) {
            // The stake excludes the options amount: amount 500 with optionsAmount 100 gives 400.
            // optionStake is evaluated left to right with integer division, so simple 6 with 2
            // selected special numbers and drawCount 3 gives 6 / 2 * 3 = 9. With no selected
            // special number, the division by zero throws ArithmeticException.
            KNGameTypeEnum.LOTO -> BetGrid.Loto.Classic(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount - knBetGridProxy.optionsAmount,
                chancesNumbers = selectedSpecialNumbers(knBetGridProxy),
                creationType = knBetGridProxy.creationType.toBetGridCreationType(),
                simple = knBetGridProxy.simple,
                isOption = knBetGridProxy.option,
                // Option stake per clover number, over every draw of the game
                optionStake = knBetGridProxy.simple / selectedSpecialNumbers(knBetGridProxy).size * drawCount
            )
            // Special Loto keeps the full amount as its stake and sets no option fields.
            KNGameTypeEnum.SUPER_LOTO, KNGameTypeEnum.LOTO_NOEL -> BetGrid.Loto.Special(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount,
                chancesNumbers = selectedSpecialNumbers(knBetGridProxy),
                creationType = knBetGridProxy.creationType.toBetGridCreationType(),
                simple = knBetGridProxy.simple
            )
            // optionStake is simple times drawCount, so simple 2 over 4 draws gives 8. The stake
            // again excludes optionsAmount.
            KNGameTypeEnum.EUROMILLIONS -> BetGrid.Euml(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount - knBetGridProxy.optionsAmount,
                creationType = knBetGridProxy.creationType.toBetGridCreationType(),
                simple = knBetGridProxy.simple,
                starNumbers = selectedSpecialNumbers(knBetGridProxy),
                isOption = knBetGridProxy.option,
                optionStake = knBetGridProxy.simple * drawCount
            )
            // The proxy's multiple goes to isMultiple, and simple goes to simple.
            KNGameTypeEnum.EURODREAMS -> BetGrid.Edms(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount,
                creationType = knBetGridProxy.creationType.toBetGridCreationType(),
                isMultiple = knBetGridProxy.multiple,
                dreamNumbers = selectedSpecialNumbers(knBetGridProxy),
                simple = knBetGridProxy.simple
            )
            // Keno takes optionsAmount directly as optionStake instead of deriving it from simple
            // and drawCount.
            KNGameTypeEnum.KENO -> BetGrid.Keno(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount - knBetGridProxy.optionsAmount,
                creationType = knBetGridProxy.creationType.toBetGridCreationType(),
                isOption = knBetGridProxy.option,
                optionStake = knBetGridProxy.optionsAmount
            )
            // Amigo keeps the full amount as its stake and sets only the numbers and the creation
            // type besides it.
            KNGameTypeEnum.AMIGO -> BetGrid.Amigo(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount,
                creationType = knBetGridProxy.creationType.toBetGridCreationType()
            )
            else -> null
        }
    }
}
