package tickets

import android.app.Activity
import android.content.Intent
import game.GameNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver

/**
 * The flash codes (bets prepared in the app, kept on the device): their home and a game's list,
 * each opened with the intent of the app's own navigators, on a device that holds none yet.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlashCodeScreensTest {

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    @Test
    fun `the flash-code home and a game's list of flash codes open, and the list offers to prepare one when there is none`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()

        val home = open(TicketsNavigator.newIntent(driver.application).intent)
        driver.settle(3000) { runCatching { ComposeScreen.texts(home).contains("Mes jeux préparés") }.getOrDefault(false) }
        assertTrue(ComposeScreen.texts(home).toString(), ComposeScreen.texts(home).contains("Mes jeux préparés"))

        // A game's card on the home opens its list (GameNavigator, by the game's upper-case name).
        val list = open(GameNavigator.createIntent(driver.application, false, "LOTO").intent)
        driver.settle(5000) { runCatching { ComposeScreen.texts(list).contains("Préparer un jeu") }.getOrDefault(false) }
        val texts = ComposeScreen.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Vous n’avez aucun jeu préparé pour ce jeu.", "Préparer un jeu")))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
