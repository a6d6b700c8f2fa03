package tickets

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.ralsavia.detail3.RalsaViaDetailViewModel
import android.view.ViewGroup
import android.widget.TextView
import app.bet.navigation.BetLegacyIntents
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.view.BetLegacyActivity
import fr.taltanix.apps.maitre.ticket.ralsavia.detail.view.RalsaViaDetailActivity
import game.GameNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen
import screens.ComposeScreen.viewWithText
import start.AppStartRunner
import start.StartDriver
import ui.resources.ViewIds

/**
 * The flash codes (bets prepared in the app, kept on the device): their home and a game's list,
 * each opened with the intent of the app's own navigators, on a device that holds none yet.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FlashCodeScreensTest {


    @Test
    fun `the flash-code home and a game's list of flash codes open, and the list offers to prepare one when there is none`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()

        val home = driver.open(TicketsNavigator.newIntent(driver.application).intent)
        driver.settle(15000) { runCatching { ComposeScreen.texts(home).contains("Mes jeux préparés") }.getOrDefault(false) }
        assertTrue(ComposeScreen.texts(home).toString(), ComposeScreen.texts(home).contains("Mes jeux préparés"))

        // A game's card on the home opens its list (GameNavigator, by the game's upper-case name).
        val list = driver.open(GameNavigator.createIntent(driver.application, false, "LOTO").intent)
        driver.settle(15000) { runCatching { ComposeScreen.texts(list).contains("Préparer un jeu") }.getOrDefault(false) }
        val texts = ComposeScreen.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Vous n’avez aucun jeu préparé pour ce jeu.", "Préparer un jeu")))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a Loto bet played at a point of sale is kept as a flash code, shown as a datamatrix and listed with the game's flash codes, whose card opens it to favourite its grid and delete it`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application

        // The slip saved stores the flash code and opens its detail, as just created.
        val next = saveLotoSlip(driver, listOf(0, 1, 2, 3, 4, 50))
        assertEquals(RalsaViaDetailActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("fr.taltanix.apps.maitre.ticket.ralsavia.detail.view:IS_CONFIRMATION", false))
        val detail = driver.open(next)
        driver.settle(15000) { runCatching { ComposeScreen.texts(detail).contains("Montant de la mise") }.getOrDefault(false) }
        val detailTexts = ComposeScreen.texts(detail)
        assertTrue(detailTexts.toString(), detailTexts.containsAll(listOf("Montant de la mise", "2,20 €", "Préparez votre jeu et validez-le en point de vente.")))
        // It stays open, its code (the datamatrix) shown, until back closes it.
        assertTrue(!detail.isFinishing && ComposeScreen.nodes(detail).any {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("datamatrix image")
        })
        (detail as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(detail.isFinishing)

        // The game's list of flash codes now holds it: its numbers, one grid, its stake.
        val list = driver.open(GameNavigator.createIntent(app, false, "LOTO").intent)
        driver.settle(15000) { runCatching { ComposeScreen.texts(list).any { it.startsWith("135796") } }.getOrDefault(false) }
        val card = ComposeScreen.texts(list).firstOrNull { it.startsWith("135796") }
        assertTrue(ComposeScreen.texts(list).toString(), card != null && card.contains("Grilles1") && card.contains("Mise2,20 €"))

        // The card opens the code's detail (the list's own navigation), whose list of sections
        // scrolls: its grid carries a heart, its end the delete button.
        shadowOf(app).clearNextStartedActivities()
        ComposeScreen.click(ComposeScreen.nodes(list).first { ComposeScreen.text(it).startsWith("135796") && ComposeScreen.isClickable(it) })
        driver.settle(10000) { shadowOf(app).peekNextStartedActivity() != null }
        val shown = driver.open(shadowOf(app).nextStartedActivity)
        driver.settle(15000) { runCatching { ComposeScreen.texts(shown).contains("Montant de la mise") }.getOrDefault(false) }
        assertTrue(!shown.isFinishing)
        val viewModel = ViewModelProvider(shown as ComponentActivity)[RalsaViaDetailViewModel::class.java]
        // As a user's swipes: the list scrolls until the element labelled [label] is on the screen.
        fun scrollToShow(label: String): SemanticsNode {
            repeat(20) {
                ComposeScreen.nodes(shown).firstOrNull { ComposeScreen.text(it) == label && it.boundsInRoot.height > 0 }?.let { return it }
                val sections = ComposeScreen.nodes(shown).first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                sections.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f)
                driver.settle(300)
            }
            throw AssertionError("$label never shown: " + ComposeScreen.texts(shown))
        }
        val gridRow = scrollToShow("Grille n° 1").boundsInRoot
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("room-database").path, null, SQLiteDatabase.OPEN_READONLY)
        fun rows(table: String) = db.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }
        assertEquals(0, rows("FavoriteGridLotoEntity"))
        // The heart: the unlabelled button on the grid's title row.
        val heart = ComposeScreen.nodes(shown).first {
            ComposeScreen.isClickable(it) && ComposeScreen.text(it).isEmpty() && it.boundsInRoot.center.y in gridRow.top..gridRow.bottom
        }
        ComposeScreen.click(heart)
        driver.settle(10000) { viewModel.state.value.uiModel?.grids?.grids?.firstOrNull()?.favorite?.isFavorite == true }
        assertEquals(listOf("1,3,5,7,9"), db.rawQuery("SELECT numbers FROM FavoriteGridLotoEntity", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        })
        assertEquals(true, viewModel.state.value.uiModel!!.grids.grids.first().favorite!!.isFavorite)

        // "Supprimer" removes the code and leads to the flash-code home; the game's list is empty again.
        assertEquals(1, rows("RalsaViaLotoEntity"))
        scrollToShow("Supprimer")
        shadowOf(app).clearNextStartedActivities()
        ComposeScreen.click(shown, "Supprimer")
        driver.settle(10000) { shadowOf(app).peekNextStartedActivity() != null }
        val after = shadowOf(app).nextStartedActivity
        assertEquals(0, rows("RalsaViaLotoEntity"))
        assertEquals(1, rows("FavoriteGridLotoEntity"))
        db.close()
        assertEquals(TicketsNavigator.newIntent(app).intent.component?.className, after?.component?.className)
        driver.settle(15000) { runCatching { ComposeScreen.texts(list).contains("Préparer un jeu") }.getOrDefault(false) }
        assertTrue(ComposeScreen.texts(list).toString(), ComposeScreen.texts(list).contains("Vous n’avez aucun jeu préparé pour ce jeu."))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `two Loto flash codes give the flash-code home a Loto card with their count, which opens their list`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        for (balls in listOf(listOf(0, 1, 2, 3, 4, 50), listOf(5, 6, 7, 8, 9, 51))) {
            assertEquals(RalsaViaDetailActivity::class.java.name, saveLotoSlip(driver, balls).component?.className)
        }

        val home = driver.open(TicketsNavigator.newIntent(app).intent)
        driver.settle(15000) { runCatching { ComposeScreen.texts(home).contains("Loto2 codes") }.getOrDefault(false) }
        assertTrue(ComposeScreen.texts(home).toString(), !home.isFinishing && ComposeScreen.texts(home).contains("Loto2 codes"))
        shadowOf(app).clearNextStartedActivities()
        ComposeScreen.click(ComposeScreen.nodes(home).first { ComposeScreen.text(it) == "Loto2 codes" && ComposeScreen.isClickable(it) })
        val list = driver.open(driver.nextStarted()!!)
        driver.settle(15000) { runCatching { ComposeScreen.texts(list).count { it.contains("Grilles1") } == 2 }.getOrDefault(false) }
        assertEquals(ComposeScreen.texts(list).toString(), 2, ComposeScreen.texts(list).count { it.contains("Grilles1") })
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    /**
     * On the classic Loto bet screen (opened as BaseRouting.goToPlay does), "En point de vente" and
     * the [balls] (5 numbers and a chance number): the footer offers to save the slip, whose click
     * is made; returns the activity it starts.
     */
    private fun saveLotoSlip(driver: StartDriver, balls: List<Int>): Intent {
        val app = driver.application
        val intent = BetLegacyIntents.createLegacyIntent(
            app, KNGameTypeEnum.LOTO, KNBetPreferenceEnum.ONLINE, betMode = KNBetModeEnum.CLASSIC
        ).toIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bet = Robolectric.buildActivity(BetLegacyActivity::class.java, intent).setup().get()
        driver.settle(15000) { (bet.findViewById<ViewGroup>(ViewIds.grid)?.childCount ?: 0) > 0 }
        driver.settle(10000) { viewWithText(bet, "En point de vente") != null }
        viewWithText(bet, "En point de vente")!!.performClick()
        driver.settle(1500)
        // « Jouer » over its two choices, and under the grid the group game, each drawn with its size.
        driver.settle(10000) { viewWithText(bet, "Jeu en groupe") != null }
        assertTrue(viewWithText(bet, "En point de vente")!!.width > 0 && listOf("Jeu en groupe", "Oui").all { viewWithText(bet, it)!!.height > 0 })
        // The grid's actions side by side, the subscription's title over its unit and the periods'
        // title over their days: each drawn with its size, none over another.
        driver.settle(10000) { viewWithText(bet, "Samedi") != null }
        val shown = listOf("Favoris", "Dernier jeu", "Abonnement", "(en semaines)", "Je joue pour", "Samedi").map { viewWithText(bet, it)!! }
        assertTrue(shown.all { it.width > 0 && it.height > 0 } && ComposeScreen.apart(shown))
        val grid = bet.findViewById<ViewGroup>(ViewIds.grid)!!
        for (ball in balls) {
            grid.getChildAt(ball).performClick()
            driver.settle(500)
        }
        val play = bet.findViewById<TextView>(ViewIds.guidelineButton)!!
        driver.settle(10000) { play.isEnabled && play.text.toString() == "Enregistrer mon bulletin" }
        assertEquals("Enregistrer mon bulletin", play.text.toString())
        assertTrue(play.isEnabled)
        shadowOf(app).clearNextStartedActivities()
        play.performClick()
        return driver.nextStarted()!!
    }
}
