package lottery.drawselection.usecase

import app.catalog.EndpointUrls
import app.drawselection.datasource.DrawSelectionRemoteDataSource
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import domain.game.DrawBoard
import domain.game.DrawSelection
import domain.game.NumberSelection
import draw.selection.service.DrawSelectionApi
import draw.selection.service.DrawSelectionModule
import drawselection.mapping.DrawSelectionMapper
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.api.draw.selection.model.remote.Board
import fr.taltanix.tech.api.draw.selection.model.remote.DrawSelectionRequestRemote
import fr.taltanix.tech.api.draw.selection.model.remote.DrawSelectionResponseRemote
import fr.taltanix.tech.api.draw.selection.model.remote.Selection
import fr.taltanix.tech.api.draw.selection.model.remote.SelectionType
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/**
 * Flash grids of bet creation: random numbers drawn by the server for a game, a grid size, or to complete
 * the balls already picked, with the draw-selection repository wired as the app graph wires it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetDrawSelectionUseCaseTest {

    /**
     * Answers only gameStatusUrl, built from the game given as first argument (LOTO gives
     * .../games/loto/draw-selection); any other method fails the test.
     */
    private val urls = Proxy.newProxyInstance(EndpointUrls::class.java.classLoader, arrayOf(EndpointUrls::class.java)) { _, method, args ->
        if (method.name == "gameStatusUrl") "https://api.lottery.example/games/${args[0]}/draw-selection" else throw AssertionError(method.name)
    } as EndpointUrls
    /**
     * Requests in call order. JUnit builds a new instance for each test method, so every test
     * starts with this list empty.
     */
    private val requests = mutableListOf<Pair<String, DrawSelectionRequestRemote>>()
    /**
     * Defaults to one board holding five main numbers and one chance number; a test can reassign
     * it to throw instead.
     */
    private var answer: () -> DrawSelectionResponseRemote = {
        DrawSelectionResponseRemote(listOf(Board(1, listOf(Selection(SelectionType.MAIN_NUMBERS, listOf("4", "18", "23", "37", "49")), Selection(SelectionType.CHANCE_NUMBERS, listOf("6"))))))
    }
    private val useCase = GetDrawSelectionUseCase(
        DrawSelectionModule.createRepository(
            DrawSelectionRemoteDataSource(
                "app/1.0",
                object : DrawSelectionApi {
                    override suspend fun postSelection(urlWithQueryParams: String, drawSelection: DrawSelectionRequestRemote): DrawSelectionResponseRemote {
                        requests += urlWithQueryParams to drawSelection
                        return answer()
                    }
                },
                urls, CoroutineDispatchers(),
            ),
            DrawSelectionMapper(),
        ),
    )

    /**
     * Fails unless exactly one board was sent, then turns its selections into (type, numbers)
     * pairs so they can be compared.
     */
    private fun DrawSelectionRequestRemote.picked() = filledBoards.single().selections.map { it.type to it.numbers }

    @Test
    fun aFlashGridIsDrawnByTheServerAsASimpleOrAMultipleGrid() = runBlocking {
        // A grid of 5 main numbers and 1 special number is sent with bet type Simple.
        val drawn = useCase.getDrawSelectionForGrid(RenroVan.LOTO, gridSize = 5, specialSize = 1)

        assertEquals(
            Result2.Success(DrawSelection(listOf(DrawBoard(listOf(NumberSelection(listOf("4", "18", "23", "37", "49")), NumberSelection(listOf("6"))))))),
            drawn,
        )
        // single() also proves that exactly one request was made.
        val (url, request) = requests.single()
        assertEquals("https://api.lottery.example/games/loto/draw-selection", url)
        assertEquals("Simple", request.betType)
        // A fresh flash grid sends both selection types with no numbers, leaving the server to
        // pick all of them.
        assertEquals(listOf(SelectionType.MAIN_NUMBERS to emptyList<String>(), SelectionType.CHANCE_NUMBERS to emptyList()), request.picked())

        useCase.getDrawSelectionForGrid(RenroVan.LOTO, gridSize = 7, specialSize = 1)
        useCase.getDrawSelectionForGrid(RenroVan.EUROMILLIONS, gridSize = 5, specialSize = 2)
        // drop(1) skips the first request. LOTO with 7 main numbers and 1 special is sent as "Mul
        // 7+1", while EUROMILLIONS with 5 and 2 is still Simple.
        assertEquals(listOf("Mul 7+1", "Simple"), requests.drop(1).map { it.second.betType })
        assertEquals("https://api.lottery.example/games/euromillions/draw-selection", requests.last().first)
    }

    @Test
    fun theBallsAlreadyPickedAreSentToBeCompletedAndFailuresAreReportedApart() = runBlocking {
        // The numbers already picked are sent as they are, in the selection of their type, so the
        // server can complete them.
        useCase.execute(RenroVan.LOTO, preSelectedClassicNumber = listOf("7", "12"), preSelectedSpecialNumber = listOf("3"))
        assertEquals(listOf(SelectionType.MAIN_NUMBERS to listOf("7", "12"), SelectionType.CHANCE_NUMBERS to listOf("3")), requests.single().second.picked())
        assertEquals("Simple", requests.single().second.betType)

        // An IOException comes back as Pending, while an HTTP 503 comes back as an Error.
        answer = { throw IOException("offline") }
        assertEquals(Result2.Pending, useCase(RenroVan.KENO))
        answer = { throw HttpException(Response.error<DrawSelectionResponseRemote>(503, "{}".toResponseBody("application/json".toMediaType()))) }
        assertTrue(useCase(RenroVan.KENO) is Result2.Error)
    }
}
