package home

import android.app.Activity
import android.content.Intent
import fr.taltanix.apps.maitre.home.view.HomeActivity
import fr.taltanix.apps.maitre.lobby.view.LobbyActivity
import fr.taltanix.apps.maitre.myspace.selling.view.CalvoRiaActivity
import fr.taltanix.apps.maitre.myspace.views.SettingsActivity
import fr.taltanix.apps.maitre.permission.ui.PermissionsComponent
import fr.taltanix.apps.maitre.result.details.views.DrawResultDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import permissions.PermissionsComponent2
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver

/**
 * A link of the app's own scheme (the manifest's deep-link filter) goes through DeeplinkActivity,
 * which opens the linked screen above the tab it belongs to; each screen then loads as the user sees
 * it, on the server stand-in's data.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeeplinkScreensTest {

    private lateinit var driver: StartDriver

    @Before
    fun start() {
        StartDriver.startStandInServer()
        driver = StartDriver(maxScreens = 2)
        driver.run()
    }

    /** Brings up the activity and waits (at most 15 s) until it shows the [expected] texts (its Compose ones too if [compose]). */
    private fun show(intent: Intent, expected: List<String>, compose: Boolean = false): Activity {
        val activity = driver.open(intent)
        driver.settle(15000) { ComposeScreen.screenTexts(activity, compose).containsAll(expected) }
        val texts = ComposeScreen.screenTexts(activity, compose)
        assertTrue(texts.toString(), texts.containsAll(expected))
        return activity
    }

    @Test
    fun `app links open the settings, the instant-game lobby and the points of sale above their tab`() {
        val settings = driver.follow("settings")
        assertEquals(listOf(HomeActivity::class.java.name, SettingsActivity::class.java.name), settings.map { it.component!!.className })
        assertEquals("MY_SPACE", settings[0].getStringExtra("fr.taltanix.apps.maitre.home.view.EXTRA_TAB"))
        show(settings.last(), listOf("Paramètres", "Connexion biométrique", "Secouer pour jouer"))

        val lobby = driver.follow("play-illiko-lobby?tab=grattage")
        assertEquals(listOf(HomeActivity::class.java.name, LobbyActivity::class.java.name), lobby.map { it.component!!.className })
        show(lobby.last(), listOf("Jeux à gratter", "Trésor Caché", "Étoile Filante"))

        // The points-of-sale link opens the outlet finder above My space, with its two filters. Its
        // outlets (catalog's services.geolocalisation) load only once the map is ready, which the map
        // library never reports without Google Play services: the screen says so in place of the map.
        val retail = driver.follow("pdv")
        assertEquals(listOf(HomeActivity::class.java.name, CalvoRiaActivity::class.java.name), retail.map { it.component!!.className })
        assertEquals("MY_SPACE", retail[0].getStringExtra("fr.taltanix.apps.maitre.home.view.EXTRA_TAB"))
        val outlets = show(retail.last(), listOf("Points de vente", "Tous les jeux", "Amigo")) as CalvoRiaActivity
        // The checks the ready map starts: location not granted, the prompt asks for it.
        val prompt = outlets.findViewById<PermissionsComponent>(outlets.resources.getIdentifier("permissions_component", "id", outlets.packageName))!!
        PermissionsComponent2(outlets, prompt).bindPermissionChecksListener(outlets).processChecks()
        assertTrue(prompt.isShown && "Autoriser" in ComposeScreen.screenTexts(outlets, compose = false))

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the result-details link opens that draw's details above the results tab`() {
        // The stand-in's Loto draw 1 (draw-info/results/loto/1.json): its numbers, lucky number and second draw.
        val result = driver.follow("result-details?gameType=loto&gameEid=1")
        assertEquals(listOf(HomeActivity::class.java.name, DrawResultDetailsActivity::class.java.name), result.map { it.component!!.className })
        assertEquals("RESULTS", result[0].getStringExtra("fr.taltanix.apps.maitre.home.view.EXTRA_TAB"))
        val details = show(result.last(), listOf("5", "16", "24", "37", "46", "10", "17", "25", "31", "38", "49"), compose = true)
        assertFalse(details.isFinishing)

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
