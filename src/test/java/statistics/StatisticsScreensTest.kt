package statistics

import android.app.Activity
import android.content.Intent
import lottery.statistics.GameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import fr.taltanix.domain.navigation.modules.statistics.StatisticsRoutingActivity
import fr.taltanix.statistics.home.ui.StatisticsHomeActivity
import org.robolectric.Shadows.shadowOf
import screens.ComposeScreen.clickText
import screens.ComposeScreen.screenTexts
import start.AppStartRunner
import start.StartDriver
import statistics.StatisticsLauncher
import statistics.navigation.MivaTorNavigator
import statistics.navigation.StatisticsHomeNavigator

/**
 * The statistics screens as the app's router opens them (its statistics and per-game statistics
 * routes), on the stand-in's Loto statistics (stubs/server/data/GET/api/draw-info/statistics).
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StatisticsScreensTest {

    /** The numbers' rows as shown under the table's heading: number, draws, frequency, last draw. */
    private fun rows(activity: Activity): List<List<String>> =
        screenTexts(activity).dropWhile { it != "Dernière sortie" }.drop(1).chunked(4)
            .takeWhile { it.size == 4 && it[0].toIntOrNull() != null && it[1].toIntOrNull() != null }

    /** Opens the screen and waits until it shows [shows]. */
    private fun open(driver: StartDriver, intent: Intent, shows: String): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        driver.settle(20000) { shows in screenTexts(activity) }
        return activity
    }

    @Test
    fun `statistics ask a signed-out player to sign in, a game's statistics list and sort its numbers, the router and the notify-me screen`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()

        val home = open(driver, StatisticsHomeNavigator.createActivity(driver.application).toIntent(), "Connectez-vous pour consulter les statistiques des numéros.")
        val homeTexts = screenTexts(home)
        assertTrue(homeTexts.toString(), "Connectez-vous pour consulter les statistiques des numéros." in homeTexts)
        assertTrue(homeTexts.toString(), "Se connecter" in homeTexts)

        val loto = open(driver, MivaTorNavigator.createActivity(driver.application, GameType.LOTO).toIntent(), "12,47")
        // In number order first: number 1, drawn 187 times (12,47 %).
        assertEquals(listOf("1", "187", "12,47"), rows(loto).first().take(3))
        // Most drawn first, then least drawn first.
        assertTrue(clickText(loto, "Plus sortis"))
        driver.settle(10000) { rows(loto).firstOrNull()?.take(2) == listOf("47", "209") }
        assertEquals(listOf("47", "209"), rows(loto).first().take(2))
        assertTrue(clickText(loto, "Moins sortis"))
        driver.settle(10000) { rows(loto).firstOrNull()?.take(2) == listOf("13", "151") }
        assertEquals(listOf("13", "151"), rows(loto).first().take(2))

        // The statistics router (its manifest entry, by class name) opens the dashboard, as the
        // stand-in turns the games' statistics on; with none on, it opens the notify-me screen.
        val app = driver.application
        shadowOf(app).clearNextStartedActivities()
        val router = Robolectric.buildActivity(StatisticsRoutingActivity::class.java, Intent().setClassName(app, StatisticsRoutingActivity::class.java.name)).setup().get()
        assertTrue(router.isFinishing)
        assertEquals(StatisticsHomeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val interest = open(driver, StatisticsLauncher.legacy(app).build(), "Me prévenir")
        assertTrue(screenTexts(interest).toString(), screenTexts(interest).containsAll(listOf("Bientôt disponible", "Me prévenir")))
        assertTrue(clickText(interest, "Me prévenir"))
        driver.settle(10000) { "Vous serez prévenu" in screenTexts(interest) }
        assertTrue(screenTexts(interest).toString(), "Vous serez prévenu" in screenTexts(interest))
        // The click is stored: the screen opened again remembers it.
        val again = open(driver, StatisticsLauncher.legacy(app).build(), "Vous serez prévenu")
        assertTrue(screenTexts(again).toString(), "Vous serez prévenu" in screenTexts(again))

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `EuroMillions' and EuroDreams' statistics list their numbers`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        for (game in listOf(GameType.EUROMILLIONS, GameType.EURODREAMS)) {
            val screen = open(driver, MivaTorNavigator.createActivity(driver.application, game).toIntent(), "9,13")
            // Number 1, drawn 137 times (9,13 %).
            assertEquals(game.name, listOf("1", "137", "9,13"), rows(screen).firstOrNull()?.take(3))
            assertTrue(!screen.isFinishing)
        }
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
