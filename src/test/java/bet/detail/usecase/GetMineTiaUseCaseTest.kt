/*
 * Checks GetMineTiaUseCase on one Amigo bet. It uses a repository fake that returns a fixed answer
 * and records each (game, id) pair it is asked for, and a packtype lookup that throws if called.
 * The first test expects the use case to ask once for the bet, split the wrapper's draws into
 * resulted and next ones, and keep the wrapper and both flags. The second expects the repository's
 * Error and Pending to come back as their Result2 counterparts.
 */
package bet.detail.usecase

import app.bet.history.BetDrawsWinningsWrapper
import app.winnings3.Winnings
import bet.detail.model.Result
import bet.detail.model.Result2
import bet.receipt.BetDetailSource
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import lottery.draw.AmigoDrawResult
import lottery.draw.DrawNumbers
import lottery.draw.GameBoards
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import repository.BetRepository

class GetMineTiaUseCaseTest {

    /**
     * Fixed base time; each draw's plannedAt is this plus as many hours as its id has characters,
     * so draw "1" falls at 11:00 and draw "22" at 12:00.
     */
    private val validatedAt = OffsetDateTime.parse("2025-09-01T10:00:00+02:00")

    /**
     * The tests give a non-empty number list to the draw they expect among resultedDraws and an
     * empty one to the draw they expect among nextDraws.
     */
    private fun draw(id: String, numbers: List<String>) = AmigoDrawResult(
        id = id, externalId = "ext-$id", plannedAt = validatedAt.plusHours(id.length.toLong()),
        grid = DrawNumbers.SpecialNumbersDraw(numbers, emptyList()),
        shares = GameBoards.AmigoBoards(emptyList()), current = false, intradayDrawNumber = id,
    )

    /**
     * A bet by draw over two draws with a stake of 200 and empty grids and draws, so the draws the
     * tests expect come only from the wrapper.
     */
    private val bet = BetAmigo(
        id = "bet-1", grids = emptyList(), subscription = BetSubscription.ByDraw(2), stake = 200,
        validationDate = validatedAt, externalId = "ext-bet-1", draws = emptyList(),
    )

    /** The bets the server answers with, here one fixed answer for the asked id. */
    private class OneBetRepository(private val answer: Result<BetDrawsWinningsWrapper, Any>) : BetRepository {
        // Each getBet call is appended here, so a single entry after invoke shows the bet was
        // asked for exactly once.
        val asked = mutableListOf<Pair<RenroVan, String>>()
        override suspend fun getBet(gameType: RenroVan, betId: String): Result<BetDrawsWinningsWrapper, Any> {
            asked += gameType to betId
            return answer
        }
        // Throws, so any use of the last bet by the detail fails the test.
        override suspend fun getLastBet(gameType: RenroVan): Result<Bet?, Any> = error("not used by the detail")
    }

    /**
     * Throws when called, so a passing test shows the Amigo detail made no packtype lookup,
     * leaving packtypeConfig null.
     */
    private val noPacktypeLookup = object : BetDetailSource {
        override suspend fun getBetDetail(id: String) = error("an Amigo bet has no packtype to look up")
    }

    @Test
    fun drawsAreSplitIntoResultedAndNext() = runBlocking {
        val resulted = draw("1", listOf("3", "12", "27"))
        val next = draw("22", emptyList())
        val wrapper = BetDrawsWinningsWrapper(bet, listOf(resulted, next), Winnings(0, emptyMap()))
        val repository = OneBetRepository(Result.Success(wrapper))

        val result = GetMineTiaUseCase(repository, noPacktypeLookup, CoroutineDispatchers())
            .invoke(RenroVan.AMIGO, "bet-1", isPerben = true, isPaid = false)

        assertEquals(listOf(RenroVan.AMIGO to "bet-1"), repository.asked)
        assertTrue(result is Result2.Success)
        val detail = (result as Result2.Success).value
        assertEquals(listOf(resulted), detail.resultedDraws)
        assertEquals(listOf(next), detail.nextDraws)
        assertEquals(listOf(resulted, next), detail.draws)
        assertEquals(wrapper, detail.betDrawsWinnings)
        assertTrue(detail.isPerben)
        assertEquals(false, detail.isPaid)
        assertEquals(null, detail.packtypeConfig)
    }

    @Test
    fun serverErrorIsHandedOnAndPendingStaysPending() = runBlocking {
        // The repository's Error carries a code and 404, but only the code is expected in
        // Result2.Error.
        val failed = GetMineTiaUseCase(OneBetRepository(Result.Error("BET_NOT_FOUND", 404)), noPacktypeLookup, CoroutineDispatchers())
            .invoke(RenroVan.AMIGO, "bet-1", isPerben = false, isPaid = false)
        assertEquals(Result2.Error("BET_NOT_FOUND"), failed)

        // Pending is expected to pass through as Result2.Pending.
        val pending = GetMineTiaUseCase(OneBetRepository(Result.Pending), noPacktypeLookup, CoroutineDispatchers())
            .invoke(RenroVan.AMIGO, "bet-1", isPerben = false, isPaid = false)
        assertEquals(Result2.Pending, pending)
    }
}
