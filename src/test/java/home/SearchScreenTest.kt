package home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
import screens.ComposeScreen.clickableOf
import screens.ComposeScreen.screenTexts
import screens.ComposeScreen.viewOf
import screens.ComposeScreen.viewWithText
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


    @Test
    fun `the lobby's search lists the games that match the query, and below its field asks to check a word that matches none`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        val scheme = app.getString(app.resources.getIdentifier("scheme", "string", app.packageName))
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(app, Uri.parse("$scheme://play-illiko-lobby?tab=grattage"))).create()
        // The link opens the home's tab, then the lobby above it: the last one started is the lobby.
        val lobby = driver.open(shadowOf(app).nextStartedActivity)
        driver.settle(15000) { viewOf<LobbySearchComponent>(lobby.window.decorView) != null }

        shadowOf(app).clearNextStartedActivities()
        viewOf<LobbySearchComponent>(lobby.window.decorView)!!.performClick()
        driver.settle(10000) { shadowOf(app).peekNextStartedActivity() != null }
        val search = driver.open(shadowOf(app).nextStartedActivity)
        val shown = { ComposeScreen.screenTexts(search, compose = false) }
        // With no query yet, the search lists every game of the lobby's offer.
        driver.settle(15000) { shown().containsAll(listOf("Trésor Caché", "Étoile Filante", "Comète")) }
        assertTrue(shown().toString(), shown().containsAll(listOf("Trésor Caché", "Étoile Filante", "Comète")))

        val input = search.findViewById<EditText>(app.resources.getIdentifier("searchInput", "id", app.packageName))!!
        input.setText("tré")
        driver.settle(15000) { "Étoile Filante" !in shown() }
        val texts = shown()
        assertTrue(texts.toString(), texts.contains("Trésor Caché") && "Étoile Filante" !in texts && "Comète" !in texts)

        // A word that finds no game: the field, the screen's title and the message lie apart.
        input.setText("zzz")
        val message = { viewWithText(search, "Vérifiez l'orthographe de votre saisie.") }
        driver.settle(15000) { (message()?.height ?: 0) > 0 }
        val parts = listOf(input, viewWithText(search, "Mes Jeux")!!, message()!!)
        assertTrue(shown().toString(), parts.all { it.height > 0 } && ComposeScreen.apart(parts))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    private fun dialog(activity: FragmentActivity): View? =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it.childFragmentManager.fragments.flatMap { c -> c.childFragmentManager.fragments } }
            .filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }?.dialog?.window?.decorView

    @Test
    fun `the lobby's refine sorts and filters the widget's games`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        val scheme = app.getString(app.resources.getIdentifier("scheme", "string", app.packageName))
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(app, Uri.parse("$scheme://play-illiko-lobby?tab=grattage"))).create()
        val lobby = driver.open(shadowOf(app).nextStartedActivity) as FragmentActivity
        val root = lobby.window.decorView
        val button = { viewWithText(root, screenTexts(root, false).firstOrNull { it.startsWith("Affiner") } ?: "\u0000") }
        // The widget's games, in the order its grid shows them (the carousel above lists the same games).
        val widget = { button()?.let { screenTexts(it.parent as View, false).filter { t -> t == "Trésor Caché" || t == "Étoile Filante" } } ?: emptyList() }
        driver.settle(15000) {
            viewOf<RecyclerView>(root)?.let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
            widget().size == 2
        }
        // The new game comes first.
        assertEquals(screenTexts(root, false).toString(), listOf("Trésor Caché", "Étoile Filante"), widget())

        fun refine(choice: String, expected: List<String>) {
            clickableOf(button()!!).performClick()
            // The sheet's list shows its sort first, its filter sections below: scrolled to what is picked.
            driver.settle(15000) { dialog(lobby)?.let { sheet -> viewWithText(sheet, choice) ?: run { viewOf<RecyclerView>(sheet)?.smoothScrollBy(0, 200); null } } != null }
            val sheet = dialog(lobby)!!
            assertTrue("no refine sheet with $choice", viewWithText(sheet, choice) != null)
            clickableOf(viewWithText(sheet, choice)!!).performClick()
            driver.settle(1000)
            sheet.findViewById<TextView>(app.resources.getIdentifier("refineButton", "id", app.packageName))!!.performClick()
            driver.settle(15000) { dialog(lobby) == null && widget() == expected }
            assertEquals(expected, widget())
        }
        // Sorted by prize (descending, the sheet's default order), the bigger prize comes first.
        refine("Gain", listOf("Étoile Filante", "Trésor Caché"))
        // Filtered on one theme, only its game stays.
        refine("Trésors (1)", listOf("Trésor Caché"))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}

