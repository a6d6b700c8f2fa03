package tickets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.lobby.LobbyMenuPresenter
import app.product.BingoVariant
import fr.taltanix.apps.maitre.lobby.model.LobbyModel
import fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen.clickableOf
import screens.ComposeScreen.viewWithText
import start.AppStartRunner
import start.StartDriver

/**
 * The bingo lobby, opened by the app's own link: it lists the bingo room of the stand-in's lobby
 * page (catalog's services.bingo.lobby), and a tap on the room's tile opens the bingo game's screen
 * on the room's address (services.bingo.playRoom, the room's bingo id filled in).
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BingoLobbyTest {

    @Test
    fun `a bingo room's tile in the bingo lobby opens the game at the room`() {
        // The server is kept so that the expected room address can be built from its baseUrl.
        val server = StartDriver.startStandInServer()
        // maxScreens = 2 brings up the launcher and at most one activity it starts, so the app has
        // started before the link is sent.
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application

        // The link's scheme is read from the app's string resource named "scheme", the same way
        // follow() gets it.
        val scheme = app.getString(app.resources.getIdentifier("scheme", "string", app.packageName))
        // The queue is cleared so that only the activities the link starts are read below.
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(app, Uri.parse("$scheme://play-bingo-lobby"))).create()
        // Drains every started intent and opens the first one whose class ends in LobbyActivity;
        // first() throws if the link started none.
        val lobby = driver.open(generateSequence { shadowOf(app).nextStartedActivity }.toList().first { it.component!!.className.endsWith("LobbyActivity") })
        driver.settle(15000) { viewWithText(lobby, "Bingo du soir") != null }

        // Cleared again so that nextStarted() returns the intent started by the tap and not one
        // left over from the lobby.
        shadowOf(app).clearNextStartedActivities()
        clickableOf(viewWithText(lobby, "Bingo du soir")!!).performClick()
        // nextStarted() waits up to 10 s and returns null if nothing was started; the !! then
        // fails the test.
        val gameIntent = driver.nextStarted()!!
        assertEquals("fr.taltanix.apps.maitre.ralbevo.view.BingoGameActivity", gameIntent.component!!.className)
        // The game's screen opens on the room's address (its page is not loaded under Robolectric).
        assertEquals(server.baseUrl + "games/bingo?room=SALLE-01", gameIntent.getStringExtra("fr.taltanix.apps.maitre.ui.activities:URL"))
        // The game screen is brought up and given a second to run, then checked not to have
        // finished itself.
        val game = driver.open(gameIntent)
        driver.settle(1000)
        assertFalse(game.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a lobby tab chosen before the lobby menu is shown keeps the menu's tabs`() {
        // An empty LiveData that the presenter fills with the model it builds.
        val state = MutableLiveData<LobbyModel>()
        val presenter = LobbyMenuPresenter(state, BingoVariant.BINGO, null)
        presenter.init(null)
        presenter.selectLobby(0, Lobby.Bingo)
        // Updates that the presenter posts reach state only once the main looper has run them.
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one tab is expected, Bingo, so selecting a lobby before the menu is shown must
        // not add or drop tabs.
        assertEquals(listOf(Lobby.Bingo), state.value!!.tabs.value?.map { it.data })
        assertEquals(Lobby.Bingo, state.value!!.selectedLobby.value?.lobby)
    }
}
