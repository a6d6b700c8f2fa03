/*
 * Computes prize amounts for lottery grids and bets from a list of BetType entries, and checks how
 * a count of classic and special numbers compares with those entries. gridWinnings adds the amount
 * of the BetType matching the grid's counts to gainBonus, which is nonzero only when the grid's
 * option is selected. betWinnings and betBonusWinnings add up per-grid values through sumGrids and
 * scale them by the number of draws. Selection checks treat the first entry of multiples as the
 * base combination and the per-field maxima as the top; those using first() or maxOf throw on an
 * empty list.
 */
package app.winnings

import app.bet.convert.isOptionSelected
import app.lottery.BetType
import app.lottery.findBetType
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetLoto

/*
 * Gain calculation engine.
 * Handles single grid/bet gain, bonus winnings and selection checks against the multiples.
 */
class WinningsCalculator {

    /**
     * A null base (Keno, Amigo or no matching BetType) makes the whole result null and drops the
     * bonus; a base of 200 with a bonus of 80 gives 280.
     */
    fun gridWinnings(grid: BetGrid, multiples: List<BetType>): Long? {
        val base = gridMultipleGain(grid, multiples)
        val bonus = gainBonus(multiples, grid.numbers.size, countSelected(grid), grid)
        return base?.plus(bonus)
    }

    fun gridMultipleGain(grid: BetGrid, multiples: List<BetType>): Long? {
        // Keno and Amigo grids have no fixed amount in multiples, so they never get a gain here.
        if (grid is BetGrid.Keno || grid is BetGrid.Amigo) return null

        val nbSelectedNumbers = grid.numbers.size
        val nbSelectedSpecialNumbers = countSelected(grid)

        return gain(multiples, nbSelectedNumbers, nbSelectedSpecialNumbers)
    }

    fun multiplierFor(
        nbClassicSelected: Int,
        nbSpecialSelected: Int?,
        multiples: List<BetType>
    ): Int {
        // With no special count the multiplier is 1; otherwise it is nbUnitGrid of the first entry
        // matching both counts, falling back to 1, e.g. 7 classic and 1 special matching an entry
        // with nbUnitGrid 7 gives 7.
        if (nbSpecialSelected == null) return 1
        return multiples.find {
            it.nbNumbers == nbClassicSelected && it.nbSpecials == nbSpecialSelected
        }?.nbUnitGrid ?: 1
    }

    private fun gain(
        multiples: List<BetType>,
        nbSelectedClassicNumbers: Int,
        nbSelectedSpecialNumbers: Int
    ): Long? {
        return multiples.findBetType(nbSelectedClassicNumbers, nbSelectedSpecialNumbers)?.amount
    }

    fun gainBonus(
        multiples: List<BetType>,
        nbSelectedClassicNumbers: Int,
        nbSelectedSpecialNumbers: Int,
        grid: BetGrid
    ): Long {
        // For Loto classic grids the lookup always uses 1 special and ignores the passed special
        // count; e.g. 7 numbers matching (7,1) with nbUnitGrid 7 gives 7 × 80 = 560.
        if (!grid.isOptionSelected) return 0L

        val gain = when (grid) {
            is BetGrid.Loto.Classic -> multiples.findBetType(nbSelectedClassicNumbers, 1)
                ?.let { it.nbUnitGrid * BONUS_DRAV_MULTIPLIER }
            is BetGrid.Euml -> multiples.findBetType(nbSelectedClassicNumbers, nbSelectedSpecialNumbers)
                ?.let { it.nbUnitGrid * BONUS_EURO_MILLION_MULTIPLIER }
            else -> 0
        }

        return gain?.toLong() ?: 0L
    }

    fun countSelected(grid: BetGrid): Int = when (grid) {
        is BetGrid.Euml -> grid.starNumbers.size
        is BetGrid.Loto.Classic -> grid.chancesNumbers.size
        is BetGrid.Loto.Special -> grid.chancesNumbers.size
        is BetGrid.Edms -> grid.dreamNumbers.size
        else -> 0
    }

    /**
     * A total of zero, from no grids or all grids at 0, becomes null; grids worth 100 and 50 over
     * 3 draws give 450.
     */
    fun sumGrids(
        grids: List<BetGrid>,
        multiplier: Int,
        sumBy: (BetGrid) -> Long
    ): Long? = grids.sumOf { sumBy(it) }
        .times(multiplier).takeIf { it != 0L }

    fun betWinnings(bet: Bet, multiples: List<BetType>): Long? {
        // Group-game Loto bets get no computed winnings.
        if (bet is BetLoto<*> && bet.groupGame) return null
        return sumGrids(bet.grids, bet.draws.size) { grid ->
            gridMultipleGain(grid, multiples) ?: 0L
        }
    }

    fun betBonusWinnings(bet: Bet, multiples: List<BetType>): Long? {
        return sumGrids(bet.grids, bet.draws.size) { grid ->
            gainBonus(
                multiples,
                grid.numbers.size,
                countSelected(grid),
                grid
            )
        }
    }

    // --- Selection checks ---

    fun isTopMultiple(nbClassicSelected: Int, nbSpecialSelected: Int, multiples: List<BetType>): Boolean {
        // Compares against the first entry, not the largest; an empty list throws
        // NoSuchElementException.
        val first = firstMultiple(multiples)
        return nbClassicSelected == first.nbNumbers && nbSpecialSelected == first.nbSpecials
    }

    fun matchesWinningRank(
        nbClassicSelected: Int,
        nbSpecialSelected: Int?,
        gameType: RenroVan,
        multiples: List<BetType>
    ): Boolean = when (gameType) {
        // Keno and Crescendo match only at the largest classic count among the entries.
        RenroVan.KENO, RenroVan.CRESCENDO -> {
            if (multiples.isNotEmpty()) {
                nbClassicSelected == multiples.maxOf { it.nbNumbers }
            } else {
                false
            }
        }
        // Amigo matches only at 7 numbers, the same value as MAX_SELECTION_AMIGO.
        RenroVan.AMIGO -> nbClassicSelected == 7
        else -> when {
            // With entries (5,1),(6,1),(5,2) and 1 special, the last entry with 1 special gives 6,
            // so 6 classic matches; 5 classic does not, as the overall maximum is also 6.
            multiples.isEmpty() || nbSpecialSelected == null -> false
            (nbClassicSelected >= 1 && nbClassicSelected == maxClassicForSpecial(nbSpecialSelected, multiples)) || hasMaxClassic(nbClassicSelected, multiples) -> true
            else -> false
        }
    }

    /**
     * Mirrors matchesWinningRank with the roles swapped: the special count must be positive and
     * equal the last entry's special count for this classic count, or equal the overall maximum; a
     * null special count gives false.
     */
    fun matchesSpecialOrClassic(
        nbClassicSelected: Int,
        nbSpecialSelected: Int?,
        multiples: List<BetType>
    ): Boolean = multiples.isNotEmpty() && nbSpecialSelected?.let {
        (it > 0 && it == maxSpecialForClassic(nbClassicSelected, multiples)) || hasMaxSpecial(it, multiples)
    } ?: false

    fun isWinningGrid(
        nbClassicSelected: Int,
        nbSpecialSelected: Int?,
        gameType: RenroVan,
        multiples: List<BetType>
    ): Boolean = when (gameType) {
        RenroVan.KENO, RenroVan.CRESCENDO -> {
            if (multiples.isNotEmpty()) {
                // Any classic count at or above the smallest nbNumbers counts as playable.
                nbClassicSelected >= multiples.minOf { it.nbNumbers }
            } else {
                false
            }
        }
        RenroVan.AMIGO -> nbClassicSelected == 7
        else -> when {
            multiples.isEmpty() || nbSpecialSelected == null -> false
            else -> {
                // Both counts must reach the first entry's values.
                val first = firstMultiple(multiples)
                nbClassicSelected >= first.nbNumbers && nbSpecialSelected >= first.nbSpecials
            }
        }
    }

    fun reachesMinClassic(nbClassicSelected: Int, multiples: List<BetType>): Boolean =
        nbClassicSelected >= firstMultiple(multiples).nbNumbers

    fun reachesMinSpecial(nbSpecialSelected: Int, multiples: List<BetType>): Boolean =
        nbSpecialSelected >= firstMultiple(multiples).nbSpecials

    fun exceedsBase(
        nbClassicSelected: Int,
        nbSpecialSelected: Int,
        multiples: List<BetType>
    ): Boolean {
        val first = firstMultiple(multiples)
        // True when one count is beyond the base and the other is not below it; with base (5,1),
        // (6,1) and (5,2) are true, while (5,1) and (4,3) are false.
        return (nbClassicSelected > first.nbNumbers && nbSpecialSelected >= first.nbSpecials) ||
            (nbClassicSelected >= first.nbNumbers && nbSpecialSelected > first.nbSpecials)
    }

    // --- Helpers ---

    fun firstMultiple(multiples: List<BetType>): BetType = multiples.first()

    // Classic count of the last multiple with these specials, else the highest classic count
    private fun maxClassicForSpecial(nbSpecials: Int, multiples: List<BetType>): Int =
        multiples.findLast { it.nbSpecials == nbSpecials }?.nbNumbers
            ?: multiples.maxOf { it.nbNumbers }

    // Special count of the last multiple with these classics, else the highest special count
    private fun maxSpecialForClassic(nbNumbers: Int, multiples: List<BetType>): Int =
        multiples.findLast { it.nbNumbers == nbNumbers }?.nbSpecials
            ?: multiples.maxOf { it.nbSpecials }

    /**
     * Checks only against the overall maximum, whatever the special count.
     */
    private fun hasMaxClassic(nbSelectedNumbers: Int, multiples: List<BetType>): Boolean =
        multiples.maxOf { it.nbNumbers } == nbSelectedNumbers

    private fun hasMaxSpecial(nbSelectedSpecialNumbers: Int, multiples: List<BetType>): Boolean =
        multiples.maxOf { it.nbSpecials } == nbSelectedSpecialNumbers

    /**
     * Every other game type gets -1.
     */
    fun getSelectionLimit(renroVan: RenroVan): Int = when (renroVan) {
        RenroVan.KENO -> MAX_SELECTION_KENO
        RenroVan.AMIGO -> MAX_SELECTION_AMIGO
        else -> -1
    }

    companion object {
        const val MAX_SELECTION_KENO = 10
        const val MAX_SELECTION_AMIGO = 7

        /**
         * Bonus factors applied per unit grid, the first for Loto classic grids and the second for
         * Euml grids.
         */
        private const val BONUS_DRAV_MULTIPLIER = 80
        private const val BONUS_EURO_MILLION_MULTIPLIER = 100
    }
}
