package tickets

import android.app.Activity
import android.content.Intent
import android.view.View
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

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    @Test
    fun `the flash-code home and a game's list of flash codes open, and the list offers to prepare one when there is none`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()

        val home = open(TicketsNavigator.newIntent(driver.application).intent)
        driver.settle(3000) { runCatching { ComposeScreen.texts(home).contains("Mes jeux préparés") }.getOrDefault(false) }
        assertTrue(ComposeScreen.texts(home).toString(), ComposeScreen.texts(home).contains("Mes jeux préparés"))

        // A game's card on the home opens its list (GameNavigator, by the game's upper-case name).
        val list = open(GameNavigator.createIntent(driver.application, false, "LOTO").intent)
        driver.settle(5000) { runCatching { ComposeScreen.texts(list).contains("Préparer un jeu") }.getOrDefault(false) }
        val texts = ComposeScreen.texts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Vous n’avez aucun jeu préparé pour ce jeu.", "Préparer un jeu")))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun shownText(activity: Activity, text: String): TextView? =
        views(activity.window.decorView).filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }

    @Test
    fun `a Loto bet played at a point of sale is kept as a flash code, shown as a datamatrix and listed with the game's flash codes`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application

        // The classic Loto bet screen, opened as BaseRouting.goToPlay does.
        val intent = BetLegacyIntents.createLegacyIntent(
            app, KNGameTypeEnum.LOTO, KNBetPreferenceEnum.ONLINE, betMode = KNBetModeEnum.CLASSIC
        ).toIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val bet = Robolectric.buildActivity(BetLegacyActivity::class.java, intent).setup().get()
        driver.settle(15000) { (bet.findViewById<ViewGroup>(ViewIds.grid)?.childCount ?: 0) > 0 }
        driver.settle(1000)
        shadowOf(app).clearNextStartedActivities()

        // "En point de vente", 5 numbers and a chance number: the footer offers to save the slip.
        shownText(bet, "En point de vente")!!.performClick()
        driver.settle(1500)
        val grid = bet.findViewById<ViewGroup>(ViewIds.grid)!!
        for (ball in listOf(0, 1, 2, 3, 4, 50)) {
            grid.getChildAt(ball).performClick()
            driver.settle(500)
        }
        driver.settle(1500)
        val play = bet.findViewById<TextView>(ViewIds.guidelineButton)!!
        assertEquals("Enregistrer mon bulletin", play.text.toString())
        assertTrue(play.isEnabled)

        // Its click stores the flash code and opens its detail, as just created.
        play.performClick()
        driver.settle(10000) { shadowOf(app).peekNextStartedActivity() != null }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(RalsaViaDetailActivity::class.java.name, next?.component?.className)
        assertTrue(next!!.getBooleanExtra("fr.taltanix.apps.maitre.ticket.ralsavia.detail.view:IS_CONFIRMATION", false))
        val detail = open(next)
        driver.settle(5000) { runCatching { ComposeScreen.texts(detail).contains("Montant de la mise") }.getOrDefault(false) }
        val detailTexts = ComposeScreen.texts(detail)
        assertTrue(detailTexts.toString(), detailTexts.containsAll(listOf("Montant de la mise", "2,20 €", "Préparez votre jeu et validez-le en point de vente.")))

        // The game's list of flash codes now holds it: its numbers, one grid, its stake.
        val list = open(GameNavigator.createIntent(app, false, "LOTO").intent)
        driver.settle(5000) { runCatching { ComposeScreen.texts(list).any { it.startsWith("135796") } }.getOrDefault(false) }
        val card = ComposeScreen.texts(list).firstOrNull { it.startsWith("135796") }
        assertTrue(ComposeScreen.texts(list).toString(), card != null && card.contains("Grilles1") && card.contains("Mise2,20 €"))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
