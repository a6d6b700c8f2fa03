package app.bet.format2

import app.bet.encoding.JokerPlusEncoder
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCodes
import fr.taltanix.domain.bet.data.model.bet.BetGrid
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.Code
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The datamatrix payload of a flash code (a bet prepared in the app and flashed at the retailer),
 * built by the use case with the game builders the app graph hands it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatamatrixUseCaseTest {

    private val datamatrix = DatamatrixUseCase(
        CoroutineDispatchers(), AmigoDatamatrixBuilder(), EumlDatamatrixBuilder(), EdmsDatamatrixBuilder(),
        KenoDatamatrixBuilder(), BetFormatter(),
    )
    private val validated = OffsetDateTime.parse("2026-12-15T10:00:00+01:00")
    private val header = JokerPlusEncoder.encodeDefaultTicket()

    @Test
    fun aLotoFlashCodeCarriesItsGridsJokerPlusAndSubscription() = runBlocking {
        val bet = BetLoto.Classic<Code>(
            id = "1", externalId = "RV-1", stake = 1020, validationDate = validated, draws = emptyList(),
            grids = listOf(
                BetGrid.Loto.Classic(numbers = listOf("3", "12", "25", "31", "44"), chancesNumbers = listOf("7"), isOption = true),
                BetGrid.Loto.Classic(numbers = listOf("1", "2", "3", "4", "5"), chancesNumbers = listOf("10")),
            ),
            // Monday and Wednesday draws for two weeks.
            subscription = BetSubscription.ByWeek(duration = 2, days = listOf(1, 3)),
            raffleCodes = BetCodes(),
            jokerPluses = listOf(BetJokerPlus(amount = 200)),
        )

        assertEquals("$header;141;0312253144C07O1,0102030405C10O0;2,0;10,2", datamatrix(bet))
    }

    @Test
    fun kenoAndAmigoPayloadsEncodeStakeOptionAndDrawPeriod() = runBlocking {
        val keno = BetKeno(
            id = "2", externalId = "RV-2", stake = 1000, validationDate = validated, draws = emptyList(), isReplayable = false,
            grids = listOf(BetGrid.Keno(numbers = listOf("5", "17", "42"), stake = 250, isOption = true)),
            subscription = BetSubscription.ByDay(duration = 4, period = BetSubscription.DrawPeriod.NOON_EVENING),
            version = BetKeno.BetKenoVersion.VERSION_2025,
            jokerPluses = listOf(BetJokerPlus(amount = 300, option = true), BetJokerPlus(amount = 200)),
        )
        // The stake is written in euros (cut down), the option as multiplier 2, both draws of the day as 3;
        // a Joker+ with option is written at half its stake, marked O.
        assertEquals("$header;16;051742M2X2;1O,2;3,4", datamatrix(keno))

        val amigo = BetAmigo(
            id = "3", externalId = "RV-3", stake = 400, validationDate = validated, draws = emptyList(),
            grids = listOf(BetGrid.Amigo(numbers = listOf("1", "9", "13", "20", "22", "25", "28"), stake = 400)),
            subscription = BetSubscription.ByDraw(duration = 5),
        )
        assertEquals("$header;25;01091320222528;5;2", datamatrix(amigo))
    }
}
