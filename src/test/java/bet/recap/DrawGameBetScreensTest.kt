package bet.recap

import account.LoginPageHelper
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.bet.navigation.BetRecapLauncherNavigator
import app.bet.navigation.BetRoutingIntents
import app.bet.navigation.RecapPackNavigator
import app.theme2.ThemeColorSchemes
import bet.detail.model.BetFormat
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen
import screens.ComposeScreen.drawnTexts
import screens.ComposeScreen.viewWithText
import start.AppStartRunner
import start.StartDriver

/**
 * The draw-game bet screens that the bet routing and the recaps open: Amigo's bet screen (the
 * routing's new bet screen), the edition of a pack's grid, and, for a signed-in player, the legacy
 * recap's confirmation and the pack's confirmation, each on the stand-in's data.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Tall enough for a whole screen to be laid out (a lazy list composes what it shows).
@Config(qualifiers = "w411dp-h2600dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawGameBetScreensTest {

    private fun openStep(intent: Intent): ActivityController<out Activity> {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val step = Robolectric.buildActivity(type, intent).create()
        if (!step.get().isFinishing) step.start().postCreate(null).resume().visible()
        return step
    }


    /** Opens a pack's recap (BaseRouting.goToPlayPack) as the pack lobby does. */
    private fun openPackRecap(driver: StartDriver): ActivityController<out Activity> {
        val step = openStep(RecapPackNavigator.buildActivity(driver.application, "pack-loto").intent)
        driver.settle(20000) { drawnTexts(step.get()).contains("Mise totale") }
        return step
    }

    @Test
    fun `Amigo's bet screen prices the picked grid and stores it as a flash code, and a pack's grid is edited`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        shadowOf(app).clearNextStartedActivities()

        // The routing sends Amigo to the new bet screen, which loads Amigo's offer from the stand-in.
        val routing = openStep(BetRoutingIntents.createIntent(app, KNGameTypeEnum.AMIGO).toIntent()).get()
        assertTrue(routing.isFinishing)
        val betIntent = driver.nextStarted()!!
        assertEquals("fr.taltanix.bet.ui.BetActivity", betIntent.component?.className)
        val bet = openStep(betIntent).get()
        driver.settle(10000) { drawnTexts(bet).contains("28") }
        val offer = drawnTexts(bet)
        assertTrue(offer.toString(), offer.containsAll(listOf("Mise par grille", "2 €", "3 €", "5 €", "1", "28", "Nombre de tirages", "10")))

        // 3 € a draw over 5 draws (the draw count after the ball of the same number).
        ComposeScreen.click(bet, "3 €")
        assertTrue(ComposeScreen.clickText(bet, "5", occurrence = 1))
        for (number in listOf("3", "8", "13", "21", "22", "27", "28")) {
            ComposeScreen.click(bet, number)
            driver.settle(300)
        }
        driver.settle(10000) { drawnTexts(bet).let { it.getOrNull(it.indexOf("Mise totale") + 1) == "15 €" } }
        val picked = drawnTexts(bet)
        assertEquals(picked.toString(), "15 €", picked[picked.indexOf("Mise totale") + 1])

        // The grid is stored as a flash code, which opens in its confirmation.
        ComposeScreen.click(bet, "Valider")
        val flashCode = driver.nextStarted()!!
        assertEquals("fr.taltanix.apps.maitre.ticket.ralsavia.detail.view.RalsaViaDetailActivity", flashCode.component?.className)
        assertEquals("AMIGO", flashCode.getStringExtra("fr.taltanix.apps.maitre.ticket.ralsavia.detail.view:BET_TYPE"))
        assertEquals(true, flashCode.getBooleanExtra("fr.taltanix.apps.maitre.ticket.ralsavia.detail.view:IS_CONFIRMATION", false))
        assertTrue(bet.isFinishing)

        // A pack's grid: its edition opens on the grid's numbers; one number is changed and the
        // grid comes back to the recap with it. The grid is the stand-in's flash: its first number
        // is dropped and one above the N° Chance's range that it lacks is taken.
        val recapStep = openPackRecap(driver)
        val recap = recapStep.get()
        val grid = drawnTexts(recap).filter { it.toIntOrNull() != null }
        val added = (11..49).map { it.toString() }.first { it !in grid }
        ComposeScreen.click(ComposeScreen.nodes(recap).first {
            ComposeScreen.isClickable(it) && it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Edition") == true
        })
        val editIntent = shadowOf(recap).nextStartedActivityForResult
        assertEquals("fr.taltanix.bet.pack.recap.ui.RecapPackCalroRixActivity", editIntent.intent.component?.className)
        val edit = openStep(editIntent.intent).get()
        driver.settle(10000) { drawnTexts(edit).contains("Voir le pari") }
        // A pack's grid is a single grid: full, it can be changed but not grown.
        assertTrue(drawnTexts(edit).contains("Le montant maximal d'une prise de jeu est atteint."))
        ComposeScreen.click(edit, grid.first())
        driver.settle(500)
        ComposeScreen.click(edit, added)
        driver.settle(500)
        ComposeScreen.click(edit, "Voir le pari")
        driver.settle(10000) { edit.isFinishing }
        assertTrue(edit.isFinishing)
        val edited = shadowOf(edit)
        assertEquals(Activity.RESULT_OK, edited.resultCode)
        shadowOf(recap).receiveResult(editIntent.intent, edited.resultCode, edited.resultIntent)
        driver.settle(10000) { drawnTexts(recap).contains(added) }
        val shown = drawnTexts(recap)
        assertEquals(shown.toString(), (grid.drop(1) + added).sorted(), shown.filter { it.toIntOrNull() != null }.sorted())

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `Amigo's bet screen prices a stake in euros and cents to the cent`() {
        StartDriver.startStandInServer(StartDriver.standInData("amigo-stake-cents"))
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        shadowOf(app).clearNextStartedActivities()
        openStep(BetRoutingIntents.createIntent(app, KNGameTypeEnum.AMIGO).toIntent())
        val bet = openStep(driver.nextStarted()!!).get()
        driver.settle(10000) { drawnTexts(bet).contains("28") }

        // 2,30 € a draw over the one draw selected at first: 2,30 €, not a cent less.
        ComposeScreen.click(bet, "2,30 €")
        driver.settle(10000) { drawnTexts(bet).let { it.getOrNull(it.indexOf("Mise totale") + 1) != "2 €" } }
        val priced = drawnTexts(bet)
        assertEquals(priced.toString(), "2,30 €", priced[priced.indexOf("Mise totale") + 1])
        assertTrue(!bet.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `signed in, the legacy recap shows its grid and adds a flash grid, and its confirmation and a pack's confirmation record the bet`() {
        val server = StartDriver.startStandInServer(StartDriver.standInData("recap-add-flash"))
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        driver.run { index, activity -> if (index == 1) started = activity }
        val app = driver.application
        // The player signs in from My space.
        LoginPageHelper.signIn(driver, started!!, server.baseUrl)
        shadowOf(app).clearNextStartedActivities()

        // A quick Loto flash reaches the legacy recap through the recap launchers.
        var step: Intent? = BetRecapLauncherNavigator.buildActivity(app, RenroVan.LOTO, startingPointType = BetFormat.QUICK_FLASH).intent
        var recap: Activity? = null
        while (step != null) {
            recap = openStep(step).get()
            if (step.component!!.className.endsWith("RecapBetActivity")) break
            step = driver.nextStarted()
        }
        driver.settle(15000) { drawnTexts(recap!!).containsAll(listOf("1 grille jouée", "Grille n° 1")) }
        // The played grid is shown; a flash grid is added beside it.
        assertTrue(drawnTexts(recap!!).toString(), drawnTexts(recap!!).containsAll(listOf("1 grille jouée", "Grille n° 1")))
        assertTrue(ComposeScreen.clickText(recap!!, "Ajouter un flash"))
        driver.settle(10000) { drawnTexts(recap!!).contains("Grille n° 2") }
        assertTrue(drawnTexts(recap!!).toString(), drawnTexts(recap!!).containsAll(listOf("2 grilles jouées", "Grille n° 2", "4,40 €")))
        shadowOf(app).clearNextStartedActivities()
        viewWithText(recap!!, "Valider")!!.performClick()
        val confirmIntent = driver.nextStarted()
        assertEquals("fr.taltanix.apps.maitre.bet.view.ConfirmBetActivity", confirmIntent?.component?.className)
        // The confirmation shows the bet validated on the stand-in, with its draw day, and the
        // cross-sell of the game's confirmation page.
        val confirm = openStep(confirmIntent!!).get()
        driver.settle(10000) { drawnTexts(confirm).containsAll(listOf("Rejouer", "Essayez le Pack Loto")) }
        val validated = drawnTexts(confirm)
        assertTrue(validated.toString(), validated.any { it.replace('\n', ' ') == "Votre prise de jeu a bien été validée !" })
        assertTrue(validated.toString(), validated.containsAll(listOf("Rejouer", "Voir mes prises de jeu", "Essayez le Pack Loto")) && validated.any { it.startsWith("Tirage le ") })
        // Its parts follow one another: the greeting, its draw date, the buttons and the cross-sell lie apart.
        val root = confirm.window.decorView
        val greeting = ComposeScreen.views(root).first { it is TextView && it.isShown && ComposeScreen.viewText(it).replace('\n', ' ') == "Votre prise de jeu a bien été validée !" }
        val crossSell = ComposeScreen.views(root).first { it is ComposeView && ComposeScreen.allNodes(it).any { n -> ComposeScreen.text(n) == "Essayez le Pack Loto" } }
        val drawDate = ComposeScreen.views(root).first { it is TextView && it.isShown && ComposeScreen.viewText(it).startsWith("Tirage le ") }
        val parts = listOf(greeting, drawDate, viewWithText(root, "Rejouer")!!, viewWithText(root, "Voir mes prises de jeu")!!, crossSell)
        driver.settle(10000) { parts.all { it.height > 0 } }
        assertTrue(parts.all { it.height > 0 } && ComposeScreen.apart(parts))

        // A pack's recap, confirmed: the pack confirmation thanks the player.
        shadowOf(app).clearNextStartedActivities()
        val packStep = openPackRecap(driver)
        ComposeScreen.click(packStep.get(), "Valider")
        val obvoDor = driver.nextStarted()!!
        assertEquals("fr.taltanix.bet.pack.confirm.ui.ObvoDorActivity", obvoDor.component?.className)
        val thanks = openStep(obvoDor).get()
        driver.settle(10000) { drawnTexts(thanks).contains("Terminer") }
        val thanked = drawnTexts(thanks)
        assertTrue(thanked.toString(), thanked.containsAll(listOf("Merci !", "Votre pari a bien été enregistré.", "Terminer")))

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `on the Loto recap, whose option is its own Compose block, a tap on any shown switch keeps the recap open`() {
        StartDriver.startStandInServer(StartDriver.standInData("recap-add-flash"))
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        var step: Intent? = BetRecapLauncherNavigator.buildActivity(driver.application, RenroVan.LOTO, startingPointType = BetFormat.QUICK_FLASH).intent
        var recap: Activity? = null
        while (step != null) {
            recap = openStep(step).get()
            if (step.component!!.className.endsWith("RecapBetActivity")) break
            step = driver.nextStarted()
        }
        driver.settle(15000) { drawnTexts(recap!!).contains("Grille n° 1") }
        assertTrue(drawnTexts(recap!!).contains("Grille n° 1"))
        ComposeScreen.views(recap!!.window.decorView).filter { it is android.widget.CompoundButton && it.isShown }.forEach { it.performClick() }
        driver.settle(1000)
        assertTrue(!recap!!.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    @Config(qualifiers = "+night")
    fun `in the dark theme the preparation's delete button draws its icon in the dark scheme's content colour on primary`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        app.getSharedPreferences("CatalogConfigurationSharedPrefKey", Context.MODE_PRIVATE).edit()
            .putBoolean("ff_keno_is2025Enabled", true).putLong("ff_keno_is2025Enabled_long", 1000L).commit()
        shadowOf(app).clearNextStartedActivities()
        openStep(BetRoutingIntents.createIntent(app, KNGameTypeEnum.KENO).toIntent())
        val preparation = openStep(driver.nextStarted()!!).get()
        driver.settle(10000) { drawnTexts(preparation).contains("70") }
        val delete = ComposeScreen.nodes(preparation).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Effacer la grille") == true
        }.boundsInWindow
        val decor = preparation.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val pixels = (delete.left.toInt() until delete.right.toInt()).flatMap { x ->
            (delete.top.toInt() until delete.bottom.toInt()).map { y -> bitmap.getPixel(x, y) }
        }.toSet()
        // The icon is drawn in the near-black onPrimary of the dark scheme, with no white left.
        assertTrue(ThemeColorSchemes.dark.onPrimary.toArgb() in pixels)
        assertTrue(android.graphics.Color.WHITE !in pixels)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
