/*
 * Drives the app's simulation screens: a grid is filled in for a past draw and then simulated, or
 * saved as a favourite, and the resulting screen is checked. Each test starts the server and a
 * driver and opens screens with driver.open on intents built by the app's own factories. Balls are
 * picked by their text through ComposeScreen.clickText. A screen started by a click is caught from
 * the application's queue of started activities: the test waits on peekNextStartedActivity, takes
 * the intent with nextStartedActivity and opens it. Each test ends by asserting that no crash was
 * recorded.
 */
package tickets

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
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
import telberex.DrawResultDetailsIntentFactory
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
        // Empties the queue of started activities. The intent read after Simuler is then the one
        // that click started, not one left over from the app's start.
        shadowOf(app).clearNextStartedActivities()

        // 20:45 at UTC+1 on 12 December 2026, a Saturday, which the detail screen later shows as
        // Tirage du samedi 12 déc.
        val draw = SimulationCreationParameters(
            OffsetDateTime.of(2026, 12, 12, 20, 45, 0, 0, ZoneOffset.ofHours(1)), null, MainDrawGameType.LOTO,
        )
        val creation = driver.open(SimulationCreationIntent.createIntent(app, draw))
        // 49 is the highest Loto ball, so its text showing means the balls can be clicked. The
        // prompt asserted next counts 5 numbers and 1 chance number still to choose.
        driver.settle(4000) { ComposeScreen.screenTexts(creation).contains("49") }
        assertTrue(ComposeScreen.screenTexts(creation).toString(), ComposeScreen.screenTexts(creation).contains("Encore 5 numéros et 1 numéro chance à choisir"))
        for (number in listOf("3", "14", "25", "36", "47")) {
            // The click's result is asserted, so a number missing from the screen fails with its
            // name.
            assertTrue("no ball $number", ComposeScreen.clickText(creation, number))
            driver.settle(200)
        }
        // occurrence = 1 clicks the second 7 on screen. The first 7 is the main grid's ball, and
        // the second is the chance number.
        assertTrue("no chance ball", ComposeScreen.clickText(creation, "7", occurrence = 1))
        driver.settle(500)
        assertTrue(ComposeScreen.screenTexts(creation).toString(), ComposeScreen.clickText(creation, "Simuler"))
        // peekNextStartedActivity leaves the intent in the queue while waiting;
        // nextStartedActivity then removes and returns it.
        driver.settle(2000) { shadowOf(app).peekNextStartedActivity() != null }
        val detailIntent = shadowOf(app).nextStartedActivity
        assertNotNull("the simulation did not start", detailIntent)

        val detail = driver.open(detailIntent)
        driver.settle(4000) { ComposeScreen.screenTexts(detail).contains("Résultat du tirage") }
        // The grid beside the draw's numbers (3 14 21 33 47, chance 7), as the server answered.
        val texts = ComposeScreen.screenTexts(detail)
        assertTrue(texts.toString(), texts.containsAll(listOf("Tirage du samedi 12 déc.", "Ma grille", "Résultat du tirage")))
        // The grid 3 14 25 36 47 and the draw 3 14 21 33 47 share 3, 14 and 47. So 25 and 36 can
        // come only from the grid and 21 and 33 only from the draw, which proves both sides are
        // shown.
        assertTrue(texts.toString(), texts.containsAll(listOf("25", "36", "21", "33")))
        // The winnings the server answered (20 €): the header's text and the grid's amount.
        assertTrue(texts.toString(), texts.containsAll(listOf("Bravo, cette grille aurait gagné ! 20 €", "20 €")))
        // An empty list as the expected value makes a failure print the recorded crashes.
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a Super Loto simulation grid follows Super Loto's own bet configuration`() {
        // The stand-in's Super Loto plays single 5 + 1 grids only, where Loto also takes 5 + 2.
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        // 11 December 2026, 20:45 at UTC+1, for a Super Loto draw.
        val draw = SimulationCreationParameters(OffsetDateTime.of(2026, 12, 11, 20, 45, 0, 0, ZoneOffset.ofHours(1)), null, MainDrawGameType.SUPER_LOTO)
        val creation = driver.open(SimulationCreationIntent.createIntent(driver.application, draw))
        driver.settle(6000) { ComposeScreen.screenTexts(creation).contains("49") }
        // Five main balls at their first occurrence, then 7 and 8 at their second occurrence. That
        // makes two chance numbers, and each click must still find its ball.
        for ((ball, occurrence) in listOf("3", "14", "25", "36", "47").map { it to 0 } + listOf("7" to 1, "8" to 1)) {
            assertTrue("no ball $ball", ComposeScreen.clickText(creation, ball, occurrence))
            driver.settle(300)
        }
        // The second chance number is refused: the grid stays at the configuration's largest.
        val texts = ComposeScreen.screenTexts(creation)
        // The limit shows as this message on the creation screen itself, with no other screen
        // opened.
        assertTrue(texts.toString(), "Vous avez atteint le nombre maximal de numéros pour une grille multiple." in texts)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a long press on a draw's simulation button makes a favourite grid, then lists the favourites`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        // Cleared so that every later read of the queue returns an activity started by a long
        // press or a click in this test.
        shadowOf(app).clearNextStartedActivities()

        // The latest Loto draw's details, as the results tab's card opens them (results.DrawResultsScreensTest).
        val detailsIntent = DrawResultDetailsIntentFactory.createDrawResultDetailsIntent(app, MainDrawGameType.LOTO, "loto-result-2").toIntent()
        // The simulation button of the details (the Loto grid checker is on), pressed long.
        fun longPressSimulation(): Intent {
            val details = driver.open(detailsIntent)
            // A lambda rather than a value, so each call searches the current semantics nodes.
            // runCatching turns a failure to read them into no button.
            val button = {
                runCatching { ComposeScreen.nodes(details) }.getOrNull().orEmpty().firstOrNull { it.config.contains(SemanticsActions.OnLongClick) }
            }
            driver.settle(5000) { button() != null }
            // The long-click action is invoked straight from the semantics config, with no
            // gesture; the !! fails if it has no handler.
            button()!!.config[SemanticsActions.OnLongClick].action!!.invoke()
            driver.settle(2000) { shadowOf(app).peekNextStartedActivity() != null }
            // Returns the started intent and takes it off the queue, so the next read sees only
            // later starts.
            return shadowOf(app).nextStartedActivity
        }

        // No favourite grid yet: the long press opens the simulation's favourite grid maker.
        val favoriteIntro = driver.open(longPressSimulation())
        // The opened activity's class name shows which way the long press went when no favourite
        // exists.
        assertEquals("fr.taltanix.simulation.creation.ui.SimulationAlbeVexActivity", favoriteIntro.javaClass.name)
        driver.settle(3000) { ComposeScreen.screenTexts(favoriteIntro).contains("Créer une grille favorite") }
        assertTrue(ComposeScreen.clickText(favoriteIntro, "Créer une grille favorite"))
        driver.settle(2000) { shadowOf(app).peekNextStartedActivity() != null }
        val favoriteCreation = driver.open(shadowOf(app).nextStartedActivity)
        driver.settle(4000) { ComposeScreen.screenTexts(favoriteCreation).contains("49") }
        // Five numbers, 5 16 27 38 49, followed below by 2 at its second occurrence as the chance
        // number.
        for (number in listOf("5", "16", "27", "38", "49")) {
            assertTrue("no ball $number", ComposeScreen.clickText(favoriteCreation, number))
            driver.settle(200)
        }
        assertTrue("no chance ball", ComposeScreen.clickText(favoriteCreation, "2", occurrence = 1))
        driver.settle(500)
        // Saving the grid is what starts the favourites list that is read next.
        assertTrue(ComposeScreen.screenTexts(favoriteCreation).toString(), ComposeScreen.clickText(favoriteCreation, "Enregistrer la grille"))
        // Saved: the simulation's favourites list opens, on the stand-in's simulated draw.
        driver.settle(3000) { shadowOf(app).peekNextStartedActivity() != null }
        val favoriteList = driver.open(shadowOf(app).nextStartedActivity)
        assertEquals("fr.taltanix.simulation.list.ui.SimulationFavoriteListActivity", favoriteList.javaClass.name)
        driver.settle(4000) { "Tirages simulés" in ComposeScreen.screenTexts(favoriteList) }
        val listTexts = ComposeScreen.screenTexts(favoriteList)
        // 21 and 33 are not in this favourite grid (5 16 27 38 49), so they can only come from the
        // simulated draw's numbers.
        assertTrue(listTexts.toString(), listTexts.containsAll(listOf("Tirage du samedi 12 déc.", "Simulation pour le tirage", "Tirages simulés", "21", "33")))

        // With a favourite grid, the long press on a draw's details opens the favourites list at once.
        val again = driver.open(longPressSimulation())
        assertEquals("fr.taltanix.simulation.list.ui.SimulationFavoriteListActivity", again.javaClass.name)
        driver.settle(4000) { "Tirages simulés" in ComposeScreen.screenTexts(again) }
        assertTrue(ComposeScreen.screenTexts(again).toString(), "Simulation pour le tirage" in ComposeScreen.screenTexts(again))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a simulation grid for a past EuroMillions or EuroDreams draw offers the game's numbers`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        // Each game's prompt with the counts still to choose; one driver serves both games in the
        // loop.
        val shown = mapOf(MainDrawGameType.EUROMILLIONS to "Encore 5 numéros et 2 étoiles à choisir", MainDrawGameType.EURODREAMS to "Encore 6 numéros et 1 numéro dream à choisir")
        for ((game, prompt) in shown) {
            // 11 December 2026 at 21:00 UTC+1, the same date for both games.
            val draw = SimulationCreationParameters(OffsetDateTime.of(2026, 12, 11, 21, 0, 0, 0, ZoneOffset.ofHours(1)), null, game)
            val creation = driver.open(SimulationCreationIntent.createIntent(driver.application, draw))
            driver.settle(6000) { prompt in ComposeScreen.screenTexts(creation) }
            val texts = ComposeScreen.screenTexts(creation)
            // Also requires the game's highest ball, 50 for EuroMillions and 40 for EuroDreams,
            // and the Simuler button.
            assertTrue(texts.toString(), texts.containsAll(listOf(prompt, if (game == MainDrawGameType.EUROMILLIONS) "50" else "40", "Simuler")))
            // The creation screen must stay open for each game.
            assertTrue(!creation.isFinishing)
        }
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
