package app.bet.mapping

import app.bet.convert.drawCount
import app.catalog.CatalogRepository
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import mapper.toRenroVan
import mapper.toBetGridCreationType

/**
 * Turns one proxy grid into the domain grid for its game. Selected numbers come out as strings, in
 * proxy order.
 */
class CommonBetGridToBetGridMapper(
    private val catalogRepository: CatalogRepository
) {
    /**
     * Keeps only classic numbers whose selected flag is set. Unselected entries and special
     * numbers are dropped.
     */
    fun selectedClassicNumbers(grid: KNBetGridProxy): List<String> = grid.numbers.filter { numberProxy ->
        numberProxy.type == KNNumberTypeEnum.CLASSIC_NUMBER && numberProxy.selected
    }.map { it.value.toString() }
    /**
     * Same filter for special numbers (clover, stars, dream numbers, depending on the game).
     */
    fun selectedSpecialNumbers(grid: KNBetGridProxy): List<String> = grid.numbers.filter { numberProxy ->
        numberProxy.type == KNNumberTypeEnum.SPECIAL_NUMBER && numberProxy.selected
    }.map { it.value.toString() }

    fun toBetGrid(
        gameType: KNGameTypeEnum,
        knBetGridProxy: KNBetGridProxy
    ): BetGrid? {
        val gameEntities = catalogRepository.catalog.config.games
        // Draw count comes from the catalog config for this game type and scales the option stakes
        // below.
        val drawCount = drawCount(gameType.toRenroVan(), gameEntities)
        // Game types not listed map to null. The callers in BetPreparationMapper use mapNotNull,
        // so such grids are silently left out.
        return when (gameType) {
            // The grid stake excludes the option part, which is carried separately. The formula
            // evaluates left to right as (simple / cloverCount) * drawCount. For example, simple
            // 2, two clovers and 3 draws give 2 / 2 * 3 = 3.
            KNGameTypeEnum.LOTO -> BetGrid.Loto.Classic(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount - knBetGridProxy.optionsAmount,
                clover = selectedSpecialNumbers(knBetGridProxy),
                creationType = knBetGridProxy.creationType.toBetGridCreationType(),
                multiple = knBetGridProxy.simple,
                option2Numbers = knBetGridProxy.option,
                // Option stake per clover number, over every draw of the game
                option2Stake = knBetGridProxy.simple / selectedSpecialNumbers(knBetGridProxy).size * drawCount
            )
            // Both games share the Special grid. The stake is the full amount, with no options
            // subtracted.
            KNGameTypeEnum.SUPER_LOTO, KNGameTypeEnum.LOTO_NOEL -> BetGrid.Loto.Special(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount,
                clover = selectedSpecialNumbers(knBetGridProxy),
                creationType = knBetGridProxy.creationType.toBetGridCreationType(),
                multiple = knBetGridProxy.simple
            )
            KNGameTypeEnum.EUROMILLIONS -> BetGrid.Euml(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount - knBetGridProxy.optionsAmount,
                creationType = knBetGridProxy.creationType.toBetGridCreationType(),
                multiple = knBetGridProxy.simple,
                stars = selectedSpecialNumbers(knBetGridProxy),
                option2Stars = knBetGridProxy.option,
                option2Stake = knBetGridProxy.simple * drawCount
            )
            // The proxy's multiple goes to multiple, and simple goes to multiple2.
            KNGameTypeEnum.EURODREAMS -> BetGrid.Edms(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount,
                creationType = knBetGridProxy.creationType.toBetGridCreationType(),
                multiple = knBetGridProxy.multiple,
                dreamNumbers = selectedSpecialNumbers(knBetGridProxy),
                multiple2 = knBetGridProxy.simple
            )
            // The option stake here is optionsAmount itself, not scaled by drawCount.
            KNGameTypeEnum.KENO -> BetGrid.Keno(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount - knBetGridProxy.optionsAmount,
                creationType = knBetGridProxy.creationType.toBetGridCreationType(),
                option3Numbers = knBetGridProxy.option,
                option2Stake = knBetGridProxy.optionsAmount
            )
            KNGameTypeEnum.AMIGO -> BetGrid.Amigo(
                numbers = selectedClassicNumbers(knBetGridProxy),
                stake = knBetGridProxy.amount,
                creationType = knBetGridProxy.creationType.toBetGridCreationType()
            )
            else -> null
        }
    }
}
