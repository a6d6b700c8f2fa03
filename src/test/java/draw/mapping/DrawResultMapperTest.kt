/*
 * Checks how DrawResultMapper turns a Loto draw from the draw-info service into a
 * ClassicDrawResult. The draw is parsed from JSON with the app's object mapper. It holds the
 * results unordered and with leading zeros, a Regular and a second-draw winset, and a raffle
 * level. Only the Regular prize levels change between tests.
 */
package draw.mapping

import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote
import lottery.draw.DrawResult2
import lottery.draw.Prize
import lottery.draw.PrizeResult
import network.NetworkModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A Loto draw as the draw-info service sends it, read with the app's JSON reader and mapped for the
 * results screens by the mapper the app graph builds.
 */
class DrawResultMapperTest {

    private val mapper = DrawResultMapper(shareMapper = DrawInfoShareRemoteMapper())

    /**
     * A single winning board JSON with its count, amount and currency, always in EUR.
     */
    private fun board(count: Int, amount: Long) = """{"count": $count, "amount": $amount, "currency": "EUR"}"""

    /**
     * The second-draw winset is fixed to one level named "5" with no winners; the Regular levels
     * come from the caller.
     */
    private fun lotoDraw(regularLevels: String) = NetworkModule().createObjectMapper().readValue(
        """{"id": "d1", "external_id": "25123", "intraday_draw_number": null, "game_external_id": "draw-13",
            "wagering_ends_at": null, "planned_at": "2026-12-14T20:25:00+01:00", "type": null, "promotion_description": null,
            "results": [
              {"type": "numeros principaux", "numbers": ["31", "07", "3", "44", "12"]},
              {"type": "numero chance", "numbers": ["7"]},
              {"type": "2eme tirage", "numbers": ["40", "2", "19", "08", "25"]},
              {"type": "raffle", "numbers": ["B 2222 2222", "A 1111 1111"]},
              {"type": "joker", "numbers": ["1 234 567"]}],
            "videos": [{"provider_name": "other", "address": "x"}, {"provider_name": "youtube", "address": "abc"}],
            "shares": [
              {"winset_name": "Regular", "winset_id": 1, "prize_levels": [$regularLevels]},
              {"winset_name": "2nd tirage", "winset_id": 2, "prize_levels": [
                {"division_id": 1, "division_name": "5", "winning_boards": [${board(0, 100000000)}]}]}],
            "european_shares": [], "guaranteed_amounts": null,
            "guaranteed_raffle_prizes": [{"count": 10, "amount": 2000000, "currency": "EUR"}],
            "estimated_jackpot": null, "is_current": true}""",
        DrawInfoRemote::class.java,
    )

    @Test
    fun aLotoDrawGivesItsSortedNumbersRanksAndRafflePrize() {
        val draw = mapper.mapDraw(
            lotoDraw(
                """{"division_id": 1, "division_name": "5 + Chance", "winning_boards": [${board(1, 200000000)}]},
                   {"division_id": 2, "division_name": "5", "winning_boards": [${board(2, 10000000)}]},
                   {"division_id": 9, "division_name": "0/1 + Chance", "winning_boards": [${board(300000, 220)}]},
                   {"division_id": 10, "division_name": "RAFFLE", "winning_boards": [${board(10, 2000000)}]}""",
            ),
        ) as DrawResult2.ClassicDrawResult

        // Numbers are sorted by value with leading zeros dropped, so "31", "07", "3", "44", "12"
        // become 3, 7, 12, 31, 44; "08" in the second draw becomes 8.
        assertEquals(listOf("3", "7", "12", "31", "44"), draw.grid.numbers)
        assertEquals("7", draw.grid.chanceNumber)
        assertEquals(listOf("2", "8", "19", "25", "40"), draw.grid.secondDrawNumbers)
        // Raffle codes come back sorted as text, and the video id is taken from the youtube entry,
        // not the first one.
        assertEquals(listOf("A 1111 1111", "B 2222 2222"), draw.raffleCodes)
        assertEquals("1 234 567", draw.jokerPlus)
        assertEquals("abc", draw.videoId)
        // Division names give the counts: "5 + Chance" is 5 classic with 1 special, and "0/1 +
        // Chance" gives 0 classic. The RAFFLE division, id 10, is left out of the rank table.
        assertEquals(
            listOf(
                PrizeResult.DrawResult.RegularDrawResult(amount = 200000000, nbClassic = 5, count = 1, nbSpecial = 1),
                PrizeResult.DrawResult.RegularDrawResult(amount = 10000000, nbClassic = 5, count = 2, nbSpecial = 0),
                PrizeResult.DrawResult.RegularDrawResult(amount = 220, nbClassic = 0, count = 300000, nbSpecial = 1),
            ),
            draw.shares.boards,
        )
        assertEquals(listOf(PrizeResult.DrawResult.SecondDrawResult(amount = 100000000, nbClassic = 5, count = 0)), draw.shares.secondDrawBoards)
        // The raffle prize carries the RAFFLE division's id and the Regular winset's id, 1, with
        // its count and amount.
        assertEquals(Prize.LotoPrize(nbWinner = 10, amount = 2000000, divisionId = 10, winsetId = 1), draw.raffleWinning)
        // No promotion description was sent, and the multiplier is null.
        assertNull(draw.promoMultiplier)
    }

    @Test
    fun aRankWithoutAnEuroAmountDropsTheRankTableButKeepsTheNumbers() {
        val draw = mapper.mapDraw(
            lotoDraw("""{"division_id": 1, "division_name": "5 + Chance", "winning_boards": [{"count": 1, "amount": 9, "currency": "XPF"}]}"""),
        ) as DrawResult2.ClassicDrawResult

        // One board in XPF empties the whole Regular rank table, while the second-draw ranks and
        // the numbers are still mapped.
        assertEquals(emptyList<Any>(), draw.shares.boards)
        assertEquals(1, draw.shares.secondDrawBoards.size)
        assertEquals(listOf("3", "7", "12", "31", "44"), draw.grid.numbers)
    }
}
