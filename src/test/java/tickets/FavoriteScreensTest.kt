package tickets

import android.app.Activity
import android.content.Intent
import favorite.navigation.FavoriteHomeNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/**
 * Favourites, as a user goes through them: the favourites home (from the app's navigator), the
 * favourite grids of one game, then the creation of a favourite grid for that game.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavoriteScreensTest {

    @Test
    fun `from the favourites home to the creation of a Loto favourite grid`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        // Empties the queue of started activities left from start-up, so the next intent taken
        // from it is the one the Loto tap starts.
        shadowOf(app).clearNextStartedActivities()

        val home = driver.open(FavoriteHomeNavigator.newHomeComponent(app).intent)
        // The empty-state text is the last one awaited, so the home has finished loading its
        // favourites before its texts are read.
        driver.settle(15000) { ComposeScreen.screenTexts(home).contains("Aucune grille favorite") }
        val homeTexts = ComposeScreen.screenTexts(home)
        assertTrue(homeTexts.toString(), homeTexts.contains("Mes favoris"))
        assertTrue(homeTexts.toString(), homeTexts.contains("Loto"))
        assertTrue(homeTexts.toString(), homeTexts.contains("Aucune grille favorite"))

        // The Loto card opens the Loto favourite grids.
        assertTrue("no Loto card to tap", ComposeScreen.clickText(home, "Loto"))
        // Peeking leaves the intent in the queue, so nextStartedActivity on the next line still
        // returns it.
        driver.settle(10000) { shadowOf(app).peekNextStartedActivity() != null }
        val listIntent = shadowOf(app).nextStartedActivity
        assertNotNull("the Loto card opened nothing", listIntent)
        val list = driver.open(listIntent)
        driver.settle(15000) { ComposeScreen.screenTexts(list).contains("Créer une grille favorite") }
        assertTrue(ComposeScreen.screenTexts(list).toString(), ComposeScreen.clickText(list, "Créer une grille favorite"))
        driver.settle(10000) { shadowOf(app).peekNextStartedActivity() != null }
        val creationIntent = shadowOf(app).nextStartedActivity
        assertNotNull("the creation button opened nothing", creationIntent)

        // The creation screen reads the game's bet config from the server and shows its grid: five
        // numbers and a chance number make a grid, which is saved.
        val creation = driver.open(creationIntent)
        // "49" is the grid's last number, so its presence means the bet config has arrived and the
        // whole grid is drawn.
        driver.settle(15000) { ComposeScreen.screenTexts(creation).contains("49") }
        assertTrue(ComposeScreen.screenTexts(creation).toString(), ComposeScreen.screenTexts(creation).contains("49"))
        for (number in listOf("3", "14", "25", "36", "47")) {
            assertTrue("no ball $number", ComposeScreen.clickText(creation, number))
            driver.settle(200)
        }
        // The chance numbers (1 to 10) come after the 49 numbers.
        assertTrue("no chance ball", ComposeScreen.clickText(creation, "7", occurrence = 1))
        driver.settle(500)
        save(driver, creation)

        // The favourites home now counts the saved Loto grid.
        val homeAgain = driver.open(FavoriteHomeNavigator.newHomeComponent(app).intent)
        // A new home screen is opened so its count is read fresh after the save, and it must now
        // read "1 grille favorite" rather than the empty text.
        driver.settle(15000) { ComposeScreen.screenTexts(homeAgain).contains("1 grille favorite") }
        assertTrue(ComposeScreen.screenTexts(homeAgain).toString(), ComposeScreen.screenTexts(homeAgain).contains("1 grille favorite"))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a EuroMillions favourite grid of five numbers and two stars is saved`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        shadowOf(app).clearNextStartedActivities()
        val home = driver.open(FavoriteHomeNavigator.newHomeComponent(app).intent)
        // The click is the settle condition, so the tap is retried until the card exists and the
        // tap succeeds.
        driver.settle(15000) { ComposeScreen.clickText(home, "EuroMillions") }
        // nextStarted returns the intent the tap just started, and the test fails there if none
        // was started.
        val list = driver.open(driver.nextStarted()!!)
        driver.settle(15000) { ComposeScreen.clickText(list, "Créer une grille favorite") }
        // The creation screen reads EuroMillions' bet config from the server: 50 numbers, then 12 stars.
        val creation = driver.open(driver.nextStarted()!!)
        // "50" is EuroMillions' last number, so the grid is complete before any ball is tapped.
        driver.settle(15000) { ComposeScreen.screenTexts(creation).contains("50") }
        for (number in listOf("3", "14", "25", "36", "47")) assertTrue("no ball $number", ComposeScreen.clickText(creation, number))
        // occurrence = 1 skips the grid's own "2" and "9" and picks the star of the same number.
        for (star in listOf("2", "9")) assertTrue("no star $star", ComposeScreen.clickText(creation, star, occurrence = 1))
        driver.settle(500)
        save(driver, creation)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the favourite grids' play button sits at the bottom, below the header's creation button`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        shadowOf(app).clearNextStartedActivities()
        val home = driver.open(FavoriteHomeNavigator.newHomeComponent(app).intent)
        driver.settle(15000) { ComposeScreen.clickText(home, "Loto") }
        val list = driver.open(driver.nextStarted()!!)
        driver.settle(15000) { ComposeScreen.screenTexts(list).contains("Jouer cette grille") }
        // Takes the first node whose text matches exactly, and throws if the screen has none.
        fun bounds(text: String) = ComposeScreen.nodes(list).first { ComposeScreen.text(it) == text }.boundsInWindow
        val play = bounds("Jouer cette grille")
        // Window coordinates grow downward, so a top greater than the other node's bottom means
        // the play button lies wholly below the creation button.
        assertTrue("$play over ${bounds("Créer une grille favorite")}", play.top > bounds("Créer une grille favorite").bottom)
        assertFalse(list.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    /** Taps « Enregistrer la grille » on the creation screen, which closes once the grid is saved. */
    private fun save(driver: StartDriver, creation: Activity) {
        assertTrue(ComposeScreen.screenTexts(creation).toString(), ComposeScreen.clickText(creation, "Enregistrer la grille"))
        // settle may return without the condition holding, so the assertion after it checks again
        // and fails with its own message.
        driver.settle(10000) { creation.isFinishing }
        assertTrue("the creation screen did not close once saved", creation.isFinishing)
    }
}
