package history

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import account.LoginPageHelper
import androidx.recyclerview.widget.RecyclerView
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
import screens.ComposeScreen.viewOf
import screens.ComposeScreen.viewWithText
import start.AppStartRunner
import start.StartDriver

/**
 * A terminated bingo bet in the signed-in player's history (stand-in variant history-bingo): its row
 * opens, through the bet-history routing screen, the legacy bet detail, which shows the bingo
 * server's account of the bet: the winnings by winning pattern, the card price and cards played.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BingoBetHistoryTest {

    @Test
    fun `a terminated bingo bet of the history opens its detail with its winnings by pattern`() {
        val server = StartDriver.startStandInServer(StartDriver.standInData("history-bingo"))
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        driver.run { index, activity -> if (index == 1) started = activity }
        val home = started as FragmentActivity
        val app = driver.application
        fun view(name: String) = home.findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName))!!
        LoginPageHelper.signIn(driver, home, server.baseUrl)

        // The history lists the bingo bet among the terminated ones; its row opens its detail.
        view("menu_history").performClick()
        driver.settle(20000) { home.supportFragmentManager.findFragmentByTag("home-HISTORY")?.view?.let { viewOf<RecyclerView>(it) } != null }
        val history = home.supportFragmentManager.findFragmentByTag("home-HISTORY")!!.requireView()
        // The terminated bets follow the ongoing ones, scrolled to as the player does.
        val list = viewOf<RecyclerView>(history)!!
        driver.settle(20000) { list.adapter!!.itemCount > 1 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        driver.settle(15000) { viewWithText(history, "Bingo du soir") != null }
        shadowOf(home).clearNextStartedActivities()
        clickableOf(viewWithText(history, "Bingo du soir")!!).performClick()
        driver.settle(10000) { shadowOf(home).peekNextStartedActivity() != null }
        val routing = shadowOf(home).nextStartedActivity
        assertEquals("fr.taltanix.domain.navigation.modules.bet.BetHistoryRoutingActivity", routing.component!!.className)
        val router = Robolectric.buildActivity(Class.forName(routing.component!!.className).asSubclass(Activity::class.java), routing).setup().get()
        driver.settle(10000) { shadowOf(router).peekNextStartedActivity() != null }
        val detailIntent = shadowOf(router).nextStartedActivity
        assertEquals("fr.taltanix.apps.maitre.details.view.HistoryDetailsActivity", detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(Class.forName(detailIntent.component!!.className).asSubclass(Activity::class.java), detailIntent).setup().get()
        driver.settle(15000) { ComposeScreen.screenTexts(detail).contains("Carton plein") }
        // The game, the stake and the winnings, and the winnings by pattern (the pattern names from
        // the bingo configuration's texts, the amounts from the bet's prizes).
        val shown = ComposeScreen.screenTexts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Bingo du soir", "Mise : 4 €", "Gains : 15 €", "Détails des gains")))
        assertEquals(listOf("Une ligne", "5 €", "Carton plein", "10 €"), shown.dropWhile { it != "Une ligne" }.take(4))

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
