/*
 * Builds one BetGrid for a game from raw string numbers. buildGrid first resolves the unit stake,
 * either explicit or from the use case, and the draw count from the catalog's games config. It
 * then sorts both number lists by integer value and picks the grid subtype by game, so callers may
 * pass numbers in any order.
 */
package app.bet.factory

import app.bet.convert.drawCount
import app.betinfo.GetGameJackpotUseCase
import app.bet.origin.BetOrigin
import app.catalog.CatalogRepository
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid

/**
 * Build a grid according to game, rules etc
 */
class GridBuilder(
    private val getBetGameUnitStake: GetGameJackpotUseCase,
    private val catalogRepository: CatalogRepository
) {
    fun buildGrid(
        gameType: RenroVan,
        classicNumbers: List<String>,
        specialNumbers: List<String>,
        stake: Long? = null,
        optionStake: Long? = null,
        creationType: BetOrigin? = null,
        option: Boolean = false
    ): BetGrid {
        // An explicit stake wins; null falls back to the game's unit stake.
        val unitStake = stake ?: getBetGameUnitStake(gameType)
        // Used as optionStake for Loto and EuroMillions grids, and for Keno when no optionStake is
        // given.
        val drawCount = gameType.drawCount(games = catalogRepository.catalog.config.games)
        // Sorting by integer value puts "10" after "9"; a non-numeric entry throws
        // NumberFormatException.
        val sortedNormalNumber = classicNumbers.sortedWith(ClassicNumberComparator())
        val sortedSpecialNumber = specialNumbers.sortedWith(SpecialNumberComparator())
        return when(gameType) {
            RenroVan.EURODREAMS -> BetGrid.Edms(sortedNormalNumber, unitStake, creationType, dreamNumbers = sortedSpecialNumber)
            RenroVan.LOTO -> BetGrid.Loto.Classic(sortedNormalNumber, unitStake, sortedSpecialNumber, creationType, isOption = option, optionStake = drawCount)
            RenroVan.SUPER_LOTO,
            RenroVan.GRAND_LOTO -> BetGrid.Loto.Special(sortedNormalNumber, unitStake, sortedSpecialNumber, creationType)
            RenroVan.EUROMILLIONS -> BetGrid.Euml(sortedNormalNumber, unitStake, creationType, starNumbers = sortedSpecialNumber, isOption = option, optionStake = drawCount)
            RenroVan.KENO -> BetGrid.Keno(sortedNormalNumber, unitStake, creationType, option, optionStake = optionStake ?: drawCount)
            // The letter is the first of the unsorted specialNumbers, so the caller's order
            // decides it.
            RenroVan.CRESCENDO -> BetGrid.Crescendo(sortedNormalNumber, unitStake, creationType, letter = specialNumbers.firstOrNull().orEmpty())
            else -> throw Exception("WIP")
        }
    }

    /**
     * Default number comparator
     */
    class ClassicNumberComparator: Comparator<String> {
        override fun compare(a: String, b: String) = compareValues(a.toInt(), b.toInt())
    }

    /**
     * Default special comparator
     */
    class SpecialNumberComparator: Comparator<String> {
        override fun compare(a: String, b: String) = compareValues(a.toInt(), b.toInt())
    }
}
