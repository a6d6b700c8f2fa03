package home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import fr.taltanix.apps.maitre.tiles.search.component.LobbySearchComponent
import fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver

/**
 * The instant-game search, opened from the lobby's search entry as the user taps it: typing a query
 * lists the matching games of the stand-in's data, each in its result row.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchScreenTest {

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    @Test
    fun `the lobby's search lists the games that match the query`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        val scheme = app.getString(app.resources.getIdentifier("scheme", "string", app.packageName))
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(app, Uri.parse("$scheme://play-illiko-lobby?tab=grattage"))).create()
        // The link opens the home's tab, then the lobby above it: the last one started is the lobby.
        val lobby = open(shadowOf(app).nextStartedActivity)
        driver.settle(15000) { find(lobby.window.decorView, LobbySearchComponent::class.java) != null }

        find(lobby.window.decorView, LobbySearchComponent::class.java)!!.performClick()
        driver.settle(500)
        val search = open(shadowOf(app).nextStartedActivity)
        val shown = { ComposeScreen.screenTexts(search, compose = false) }
        // With no query yet, the search lists every game of the lobby's offer.
        driver.settle(5000) { shown().containsAll(listOf("Trésor Caché", "Étoile Filante", "Comète")) }
        assertTrue(shown().toString(), shown().containsAll(listOf("Trésor Caché", "Étoile Filante", "Comète")))

        search.findViewById<EditText>(app.resources.getIdentifier("searchInput", "id", app.packageName))!!.setText("tré")
        driver.settle(5000) { "Étoile Filante" !in shown() }
        val texts = shown()
        assertTrue(texts.toString(), texts.contains("Trésor Caché") && "Étoile Filante" !in texts && "Comète" !in texts)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
