package history

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver

/**
 * "My games" and the transaction history as their factories open them, for a signed-out player:
 * both ask to sign in.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyHistoryScreensTest {

    /** Opens the screen and waits until it shows [shows]. */
    private fun open(driver: StartDriver, intent: Intent, shows: String): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        driver.settle(20000) { shows in ComposeScreen.screenTexts(activity) }
        return activity
    }

    @Test
    fun `my games and the transaction history ask a signed-out player to sign in`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()

        // The history itself sits in the screen (its fragment, under the purse header).
        val myGamesScreen = open(driver, HistoryActivityFactory.createHistoryActivity(driver.application).toIntent(), "Vos jeux en cours")
        val myGames = ComposeScreen.screenTexts(myGamesScreen)
        assertTrue(myGames.toString(), myGames.containsAll(listOf("Mes jeux", "Bienvenue dans Mes jeux", "Vos jeux en cours", "Se connecter")))
        // The welcome reads alone: the error layer under it shows no error, and the welcome hides
        // the layer's loading text.
        assertTrue(myGames.toString(), myGames.none { it == "Le chargement a échoué." || it == "Réessayer" })
        assertTrue(myGamesScreen.findViewById<View>(myGamesScreen.resources.getIdentifier("historyDisconnectedContainer", "id", myGamesScreen.packageName))!!.isOpaque)

        val transactions = ComposeScreen.screenTexts(open(driver, TransactionHistoryActivityFactory.createTransactionHistoryActivity(driver.application, "falcon-1").toIntent(), "Connectez-vous pour retrouver vos prises de jeu."))
        assertTrue(transactions.toString(), transactions.containsAll(listOf("Connectez-vous pour retrouver vos prises de jeu.", "Se connecter")))

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
