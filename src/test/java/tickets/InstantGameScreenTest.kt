package tickets

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import app.ralbevo.launch.IllikoGameActivityFactory
import fr.taltanix.apps.maitre.tiles.base.component.TilesComponent
import fr.taltanix.apps.maitre.tiles.carousel.components.PromotedVerticalComponent
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import screens.ComposeScreen
import screens.ComposeScreen.viewWithText
import start.AppStartRunner
import start.StartDriver

/**
 * An instant game's screen, opened with the intent of the app's factory: its close button is sized
 * to the screen, and leaving asks for confirmation first. From the lobby, a tile opens its game at
 * the address the catalog gives, a long press opens the game's sheet, whose button plays it, and its
 * tab bar shows each tab's games; the new game sheet (switched on) plays the open game too. The
 * sheet's video opens the video screen, which without the YouTube service hands it to a web page.
 * The lobby's highlighted carousel, promoted grid and promoted vertical row show their parts one under
 * another.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InstantGameScreenTest {

    @Test
    fun `an instant game opens full screen and asks before it is left`() {
        // Robolectric gives an activity the application's own context unless told to make an
        // activity context, as Android does; the game screen reads its display from it.
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            playAndLeave()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    @Test
    @Config(qualifiers = "w470dp-h320dp-land-mdpi")
    fun `on a phone held in landscape, the game's close button takes the landscape size`() {
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            val server = StartDriver.startStandInServer()
            val driver = StartDriver(maxScreens = 2)
            driver.run()
            val intent = IllikoGameActivityFactory.createActivity(driver.application, server.baseUrl + "/games/instant").intent
            val game = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent,
            ).setup().get()
            val close = { game.findViewById<View>(game.resources.getIdentifier("button", "id", game.packageName))!! }
            driver.settle(10000) { close().layoutParams.width > 0 }
            // The landscape reference, a 75 px button on a 1365 px wide screen, scaled to 470 px.
            assertEquals(25, close().layoutParams.width)
            assertFalse(game.isFinishing)
            assertEquals(emptyList<String>(), AppStartRunner.crashes())
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    private fun playAndLeave() {
        val server = StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()

        val intent = IllikoGameActivityFactory.createActivity(driver.application, server.baseUrl + "/games/instant").intent
        val game = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent,
        ).setup().get()
        val close = { game.findViewById<View>(game.resources.getIdentifier("button", "id", game.packageName))!! }
        driver.settle(10000) { close().layoutParams.width > 0 }

        val params = close().layoutParams as ConstraintLayout.LayoutParams
        assertTrue("the close button was not sized: ${params.width}", params.width > 0 && params.width == params.height)

        @Suppress("DEPRECATION") game.onBackPressed()
        driver.settle(10000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("no confirmation shown", dialog?.isShowing == true)
        assertEquals(
            "Voulez-vous vraiment quitter la partie ?",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString(),
        )
        assertFalse("the game closed without confirmation", game.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp-mdpi")
    fun `a lobby tile shows its name apart from its prize, opens its game at the catalog's address, its sheet shows the game and plays it, and a tab shows its games`() {
        val server = StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        val address = server.baseUrl.trimEnd('/') + "/games/instant?game=G-TRES&offer=ITG&provider=PRV-A"

        val lobby = openLobby(driver)

        // The tile shows its name and, apart from it, its top prize.
        val name = viewWithText(lobby, "Trésor Caché")!!
        val prize = ComposeScreen.views(tileOf(name)).first { it is TextView && ComposeScreen.viewText(it).startsWith("jusqu'à") }
        assertTrue(ComposeScreen.apart(listOf(name, prize)))

        // Once their images are in, the window shows two rows of tiles, each tile whole.
        val window = lobby.window.decorView
        fun seen() = ComposeScreen.views(window).filter { it is TextView && it.isShown && ComposeScreen.viewText(it).startsWith("jusqu'à") }
            .map { tileOf(it) as ViewGroup }.filter { (it.getChildAt(0) as ImageView).drawable != null && ComposeScreen.box(it).bottom <= window.height }
        driver.settle(10000) { seen().size == 4 }
        assertEquals(4, seen().size)

        // A tap on the tile plays the game.
        shadowOf(app).clearNextStartedActivities()
        tileOf(viewWithText(lobby, "Trésor Caché")!!).performClick()
        val game = driver.nextStarted()!!
        assertEquals(game.component.toString(), address, game.getStringExtra(URL))

        // A long press opens the game's sheet (through its routing screen).
        val sheet = openSheet(driver, lobby)
        val shown = listOf("Trésor Caché", "Grattez trois symboles identiques", "2 €", "50 000 €", "JOUEZ")
        driver.settle(10000) { shown.all { viewWithText(sheet, it) != null } }
        for (text in shown) {
            assertTrue(text, viewWithText(sheet, text) != null)
        }
        shadowOf(app).clearNextStartedActivities()
        viewWithText(sheet, "JOUEZ")!!.performClick()
        val played = driver.nextStarted()!!
        assertEquals("${played.component} ${played.extras?.keySet()}", address, played.getStringExtra(URL))

        // The lobby's tab bar is in its window; a tap on the second tab shows that tab's games.
        val tabs = lobby.findViewById<TabLayout>(app.resources.getIdentifier("lobbyHeaderTabs", "id", app.packageName))
        assertTrue("no tab bar shown", tabs?.isShown == true && tabs.tabCount == 2)
        tabs!!.getTabAt(1)!!.view.performClick()
        driver.settle(10000) { viewWithText(lobby, "Comète")?.isShown == true }
        assertTrue(viewWithText(lobby, "Comète")?.isShown == true)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `the new game sheet, switched on, shows the open game's play button, which plays it`() {
        val server = StartDriver.startStandInServer(StartDriver.standInData("new-game-sheet"))
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val sheet = openSheet(driver, openLobby(driver))
        assertEquals("fr.taltanix.apps.maitre.dalderel.view.DaldeRelActivity", sheet.javaClass.name)
        driver.settle(10000) { "REJOUER" in ComposeScreen.screenTexts(sheet) }
        assertTrue("no play button", ComposeScreen.clickText(sheet, "REJOUER"))
        val played = driver.nextStarted()!!
        assertEquals(server.baseUrl.trimEnd('/') + "/games/instant?game=G-TRES&offer=ITG&provider=PRV-A", played.getStringExtra(URL))
        assertFalse(sheet.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a video of the game's sheet opens the video screen, which plays it in a web page without the YouTube service`() {
        StartDriver.startStandInServer(StartDriver.standInData("game-video"))
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        val lobby = openLobby(driver)

        // The sheet's slider shows the game's video; its play button opens the video screen.
        val sheet = openSheet(driver, lobby)
        val playId = app.resources.getIdentifier("playButton", "id", app.packageName)
        driver.settle(10000) { sheet.findViewById<View>(playId)?.isShown == true }
        sheet.findViewById<View>(playId)!!.performClick()
        val video = driver.nextStarted()!!
        assertEquals("fr.taltanix.apps.maitre.video.youtube.ui.YoutubeVideoActivity", video.component?.className)

        // Without the YouTube service the video screen hands the video to a web page and closes.
        val screen = driver.open(video)
        driver.settle(5000) { screen.isFinishing }
        val page = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component!!.className.endsWith(".WebViewActivity") }
        assertEquals("https://www.youtube.com/embed/TresorVid01", page.getStringExtra(URL))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }



    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h1600dp-mdpi")
    fun `the lobby's highlighted and promoted carousels and promoted grid show their heading, button and games apart, each card less tall than half the window`() {
        StartDriver.startStandInServer(StartDriver.standInData("lobby-carousels"))
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val lobby = openLobby(driver)
        val tiles = ComposeScreen.viewOf<TilesComponent>(lobby.window.decorView)!!
        // The grattage tab's carousel, highlighted, shows its heading and games; its widget, a
        // promoted grid, its heading (the count of its games), « Affiner » and games; its promoted
        // vertical row, its heading and the list of its games.
        for ((heading, count) in listOf("Jeux à gratter" to 2, "2 jeux" to 3, "À la une" to 2)) {
            driver.settle(15000) { viewWithText(tiles, heading) != null || run { tiles.scrollToPosition(tiles.adapter!!.itemCount - 1); false } }
            var row: View = viewWithText(tiles, heading)!!
            while (row.parent !== tiles) row = row.parent as View
            val shown = ComposeScreen.views(row).filter { it.parent === row && it.isShown }
            assertEquals(heading, count, shown.size)
            assertTrue(heading, shown.all { it.height > 0 } && ComposeScreen.apart(shown))
            // A card shows its name or prize apart from its button; once its background is drawn, each
            // card is less tall than half the window.
            val card = ComposeScreen.views(row).first { it is MaterialCardView && viewWithText(it, "2 €") != null }
            val parts = listOf("Trésor Caché", "50 000 €", "jusqu'à 50 000 €", "2 €").mapNotNull { viewWithText(card, it) }
            assertTrue(heading, parts.size >= 2 && ComposeScreen.apart(parts))
            driver.settle(10000) { ComposeScreen.viewOf<ImageView>(card)!!.drawable != null && !card.isLayoutRequested }
            assertTrue(heading, ComposeScreen.views(row).filterIsInstance<MaterialCardView>().all { it.height < lobby.window.decorView.height / 2 })
        }
        // Each game of that list shows its name, its prize and its stake apart; the row ends with the list.
        val list = ComposeScreen.viewOf<PromotedVerticalComponent>(tiles)!!
        assertEquals(ComposeScreen.box(list).bottom, ComposeScreen.box(list.parent as View).bottom)
        val parts = listOf("Trésor Caché", "jusqu'à 50 000 €", "2 €", "Étoile Filante").map { viewWithText(list, it) }
        assertTrue(parts.toString(), parts.all { it != null && it.height > 0 } && ComposeScreen.apart(parts.filterNotNull()))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a web page whose address holds escaped query values is opened at that very address`() {
        val server = StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val address = server.baseUrl.trimEnd('/') + "/games/instant?game=G-TRES&title=Pile%26Face"
        val page = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.buildIntent(driver.application, address)).setup()
        // The address the screen opened is the one it keeps for its recreation.
        val kept = android.os.Bundle().also { page.saveInstanceState(it) }
        assertEquals(address, kept.getString("fr.taltanix.apps.maitre.ui.activities:URL"))
        assertFalse(page.get().isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    /** The instant-game lobby, by the app's own link, as the home's instant-game entry opens it. */
    private fun openLobby(driver: StartDriver): Activity {
        val app = driver.application
        val scheme = app.getString(app.resources.getIdentifier("scheme", "string", app.packageName))
        shadowOf(app).clearNextStartedActivities()
        Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(app, Uri.parse("$scheme://play-illiko-lobby?tab=grattage"))).create()
        val lobby = driver.open(generateSequence { shadowOf(app).nextStartedActivity }.toList().first { it.component!!.className.endsWith("LobbyActivity") })
        driver.settle(15000) { viewWithText(lobby, "Trésor Caché") != null }
        return lobby
    }

    /** A long press on the lobby's tile opens the game's sheet, through its routing screen, which closes. */
    private fun openSheet(driver: StartDriver, lobby: Activity): Activity {
        shadowOf(driver.application).clearNextStartedActivities()
        tileOf(viewWithText(lobby, "Trésor Caché")!!).performLongClick()
        assertTrue(driver.open(driver.nextStarted()!!).isFinishing)
        return driver.open(driver.nextStarted()!!)
    }

    private fun tileOf(view: View): View = if (view.isLongClickable) view else tileOf(view.parent as View)

    private companion object {
        const val URL = "fr.taltanix.apps.maitre.ui.activities:URL"
    }
}
