package bet.preparation

import android.app.Activity
import android.content.Intent
import app.bet.navigation.BetWelriLiaNavigator
import app.bet.navigation.DraroLixIntents
import app.bet.navigation.RecapPackNavigator
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver

/**
 * The pack screens and the draw-break screen, each opened with the intent the app's own routing
 * builds: the pack lobby lists the stand-in's packs, a pack's recap flashes one grid per draw of
 * its game and prices them, and the draw break counts down to the next draw.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h2600dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PackAndBreakScreensTest {

    private fun open(driver: StartDriver, intent: Intent, shows: String): List<String> {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        driver.settle(20000) { ComposeScreen.drawnTexts(activity).any { it.contains(shows) } }
        return ComposeScreen.drawnTexts(activity)
    }

    @Test
    fun `the pack lobby, a pack's recap and the draw break show their stand-in data`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application

        // The pack lobby (BaseRouting.goToPlayPackLobby) lists the packs of the stand-in's page.
        val lobby = open(driver, DraroLixIntents.createIntent(app).intent, "Pack Loto")
        assertTrue(lobby.toString(), lobby.containsAll(listOf("Pack Loto", "Une grille flash pour chacun des tirages de la semaine")))

        // A pack (BaseRouting.goToPlayPack): one Loto game over the stand-in's next 3 draws, each
        // with a flash grid (5 numbers and a N° Chance) at 2,20 € and the option at 1,00 €.
        val recap = open(driver, RecapPackNavigator.buildActivity(app, "pack-loto").intent, "Mise totale")
        assertTrue(recap.toString(), recap.containsAll(listOf("Récapitulatif", "1 jeux, 3 grilles", "Prix d'une grille Loto®", "2,20", "Valider")))
        assertEquals(recap.toString(), 6, recap.count { it.toIntOrNull() != null })
        assertEquals(recap.toString(), "9,60 €", recap[recap.indexOf("Mise totale") + 1])

        // The draw break (BetWelriLiaNavigator, from the legacy bet and recap screens).
        val pause = open(driver, BetWelriLiaNavigator.buildActivity(app, RenroVan.LOTO).intent, "Prochain tirage")
        assertTrue(pause.toString(), pause.contains("Prochain tirage"))

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
