package app.winnings

import app.lottery.BetType
import fr.taltanix.domain.bet.data.model.Draw
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Code
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import java.time.OffsetDateTime
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The grid rules of bet creation: when a selection makes a valid (multiple) grid, and what a grid or a
 * bet costs with its option, over the multiples table the draw offer gives.
 */
class WinningsCalculatorTest {

    private val calculator = WinningsCalculator()

    // amount, numbers, specials, unit grids
    private val loto = listOf(BetType(220, 5, 1, 1), BetType(1320, 6, 1, 6), BetType(440, 5, 2, 2))
    private val euromillions = listOf(BetType(250, 5, 2, 1), BetType(1500, 6, 2, 6))
    private val keno = listOf(BetType(200, 2, 0, 1), BetType(200, 10, 0, 1))

    private fun lotoGrid(numbers: Int, chances: Int, option: Boolean = false) = BetGrid.Loto.Classic(
        numbers = (1..numbers).map { "$it" }, chancesNumbers = (1..chances).map { "$it" }, isOption = option,
    )

    @Test
    fun aGridIsValidOnceItReachesTheFirstMultipleOfItsGame() {
        assertTrue(calculator.isWinningGrid(5, 1, RenroVan.LOTO, loto))
        assertFalse(calculator.isWinningGrid(4, 1, RenroVan.LOTO, loto))
        assertFalse(calculator.isWinningGrid(5, 0, RenroVan.LOTO, loto))
        assertFalse("no special row counted yet", calculator.isWinningGrid(5, null, RenroVan.LOTO, loto))
        assertFalse("no offer loaded", calculator.isWinningGrid(5, 1, RenroVan.LOTO, emptyList()))

        assertTrue(calculator.isWinningGrid(2, null, RenroVan.KENO, keno))
        assertFalse(calculator.isWinningGrid(1, null, RenroVan.KENO, keno))
        assertTrue(calculator.isWinningGrid(7, null, RenroVan.AMIGO, emptyList()))
        assertFalse(calculator.isWinningGrid(6, null, RenroVan.AMIGO, emptyList()))

        // Past the first multiple the grid says so; at it, the top of the selection is reached.
        assertTrue(calculator.exceedsBase(6, 1, loto))
        assertFalse(calculator.exceedsBase(5, 1, loto))
        assertTrue(calculator.isTopMultiple(5, 1, loto))
    }

    @Test
    fun aGridCostsItsMultiplePlusTheOptionPerUnitGrid() {
        assertEquals(220L, calculator.gridWinnings(lotoGrid(5, 1), loto))
        // Six numbers make six unit grids: the option adds 80 per unit grid on Loto, 100 on EuroMillions.
        assertEquals(1320L + 6 * 80, calculator.gridWinnings(lotoGrid(6, 1, option = true), loto))
        val euroGrid = BetGrid.Euml(numbers = (1..6).map { "$it" }, starNumbers = listOf("1", "2"), isOption = true)
        assertEquals(1500L + 6 * 100, calculator.gridWinnings(euroGrid, euromillions))
        assertNull("a selection that is no multiple has no price", calculator.gridWinnings(lotoGrid(7, 1), loto))
        assertNull(calculator.gridWinnings(BetGrid.Keno(numbers = listOf("1", "2")), keno))

        // A bet costs the sum of its grids for each of its draws.
        val draws = (1..3).map { Draw("$it", "D$it", Date(0), OffsetDateTime.parse("2026-12-1${it}T20:30:00+01:00")) }
        val bet = BetLoto.Classic<Code>(
            id = "1", externalId = "B1", stake = 0, validationDate = OffsetDateTime.parse("2026-12-10T10:00:00+01:00"),
            grids = listOf(lotoGrid(5, 1), lotoGrid(6, 1, option = true)), draws = draws,
            subscription = BetSubscription.ByWeek(duration = 1, days = listOf(1)), raffleCodes = BetCodes(), jokerPluses = emptyList(),
        )
        assertEquals(3 * (220L + 1320L), calculator.betWinnings(bet, loto))
        assertEquals(3 * 6 * 80L, calculator.betBonusWinnings(bet, loto))
        assertNull("a group game has no bet price here", calculator.betWinnings(bet.copy(groupGame = true), loto))
    }
}
