package tickets

import android.app.Activity
import android.content.Intent
import app.simulation.nav.SimulationCreationIntent
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver
import java.time.OffsetDateTime
import java.time.ZoneOffset

/**
 * "Would I have won": a grid is made for a past Loto draw (opened with the intent the app builds
 * from a draw's results), then simulated against that draw.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SimulationScreensTest {

    @Test
    fun `a grid made for a past Loto draw is simulated against it`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        shadowOf(app).clearNextStartedActivities()

        val draw = SimulationCreationParameters(
            OffsetDateTime.of(2026, 12, 12, 20, 45, 0, 0, ZoneOffset.ofHours(1)), null, MainDrawGameType.LOTO,
        )
        val creation = open(SimulationCreationIntent.createIntent(app, draw))
        driver.settle(4000) { ComposeScreen.screenTexts(creation).contains("49") }
        assertTrue(ComposeScreen.screenTexts(creation).toString(), ComposeScreen.screenTexts(creation).contains("Encore 5 numéros et 1 numéro chance à choisir"))
        for (number in listOf("3", "14", "25", "36", "47")) {
            assertTrue("no ball $number", ComposeScreen.clickText(creation, number))
            driver.settle(200)
        }
        assertTrue("no chance ball", ComposeScreen.clickText(creation, "7", occurrence = 1))
        driver.settle(500)
        assertTrue(ComposeScreen.screenTexts(creation).toString(), ComposeScreen.clickText(creation, "Simuler"))
        driver.settle(2000) { shadowOf(app).peekNextStartedActivity() != null }
        val detailIntent = shadowOf(app).nextStartedActivity
        assertNotNull("the simulation did not start", detailIntent)

        val detail = open(detailIntent)
        driver.settle(4000) { ComposeScreen.screenTexts(detail).contains("Résultat du tirage") }
        // The grid beside the draw's numbers (3 14 21 33 47, chance 7), as the server answered.
        val texts = ComposeScreen.screenTexts(detail)
        assertTrue(texts.toString(), texts.containsAll(listOf("Tirage du samedi 12 déc.", "Ma grille", "Résultat du tirage")))
        assertTrue(texts.toString(), texts.containsAll(listOf("25", "36", "21", "33")))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent)
            .setup().get()
}
