package history

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import account.LoginPageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The signed-in player's history: they sign in from My space, open the history tab, see their
 * made-up ongoing bet (stand-in data) and open it, through the routing screen, in the bet detail
 * (its grid, its coming draw). With more than ten terminated bets (stand-in variant history-see-more:
 * ten more made-up terminated Loto bets in the LATE listing), the history's « Voir tous mes jeux
 * terminés » opens the paged list of all their terminated bets. A won bet's detail (variant
 * history-won) shows its winnings by grid and in total.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInHistoryTest {

    @Test
    fun `a signed-in player opens their ongoing bet's detail and all their terminated bets from the history`() {
        val server = StartDriver.startStandInServer(StartDriver.standInData("history-see-more"))
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        driver.run { index, activity -> if (index == 1) started = activity }
        val home = started as FragmentActivity
        val app = driver.application
        LoginPageHelper.signIn(driver, home, server.baseUrl)

        // The history tab.
        home.findViewById<View>(app.resources.getIdentifier("menu_history", "id", app.packageName))!!.performClick()
        val tab = { home.supportFragmentManager.findFragmentByTag("home-HISTORY")?.view }
        driver.settle(20000) { tab()?.let { viewWithText(it, "Mise : 2,20 €") } != null }
        val history = tab()!!
        // The ongoing made-up Loto bet of the stand-in's history, its stake in euros.
        val listed = ComposeScreen.screenTexts(history, compose = false)
        assertTrue(listed.toString(), listed.containsAll(listOf("Mes jeux en cours", "Loto", "Mise : 2,20 €")))

        // The ongoing bet's row opens its detail, through the bet-history routing screen.
        val detail = openDetail(driver, home, history, "Mise : 2,20 €")
        driver.settle(15000) { ComposeScreen.screenTexts(detail).contains("EX-LOTO-900001") }
        // The bet's grid (its numbers and stake), its coming draw and its reference, with no result yet.
        val shown = ComposeScreen.screenTexts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Loto", "Grille n° 1", "3", "12", "25", "34", "41", "7", "2,20 €", "EX-LOTO-900001")))
        assertTrue(shown.toString(), shown.any { it.startsWith("Tirage du ") })

        // The history offers the whole list of terminated bets; its button ends the list, scrolled
        // to as the player does.
        val list = viewOf<RecyclerView>(history)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        driver.settle(10000) { viewWithText(history, "Voir tous mes jeux terminés") != null }
        shadowOf(home).clearNextStartedActivities()
        clickableOf(viewWithText(history, "Voir tous mes jeux terminés")!!).performClick()
        driver.settle(10000) { shadowOf(home).peekNextStartedActivity() != null }
        val seeMoreIntent = shadowOf(home).nextStartedActivity
        assertEquals("fr.taltanix.history.ui.HistorySeeMoreActivity", seeMoreIntent.component!!.className)
        val seeMore = Robolectric.buildActivity(Class.forName(seeMoreIntent.component!!.className).asSubclass(Activity::class.java), seeMoreIntent).setup().get()
        driver.settle(15000) { ComposeScreen.screenTexts(seeMore).contains("Mise : 4,40 €") }
        // The terminated bets of both listings, the oldest made-up ones included, till the list's end.
        val terminated = ComposeScreen.screenTexts(seeMore)
        assertTrue(terminated.toString(), terminated.containsAll(listOf("Mes jeux terminés", "Loto", "Mise : 4,40 €", "3,20 €")))
        // Scrolled to its end, the list asks for its next page, which is empty: the loading
        // placeholders that followed the last bet go, and the oldest made-up bet ends the list.
        val list2 = viewOf<RecyclerView>(seeMore.window.decorView)!!
        list2.scrollToPosition(list2.adapter!!.itemCount - 1)
        driver.settle(15000) { list2.adapter!!.itemCount == 11 }
        assertEquals(11, list2.adapter!!.itemCount)
        list2.scrollToPosition(10)
        driver.settle(10000) { ComposeScreen.screenTexts(seeMore).contains("14 €") }
        assertTrue(ComposeScreen.screenTexts(seeMore).contains("14 €"))
        assertFalse(seeMore.isFinishing)

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a signed-in player's won bet shows its winnings by grid and in total`() {
        // Variant history-won: the terminated bet EX-LOTO-900000, two grids on the past draw
        // loto-result-2 (7 12 23 34 41, chance 3), its first grid won 50 € (3 + Chance).
        val server = StartDriver.startStandInServer(StartDriver.standInData("history-won"))
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        driver.run { index, activity -> if (index == 1) started = activity }
        val home = started as FragmentActivity
        LoginPageHelper.signIn(driver, home, server.baseUrl)
        home.findViewById<View>(home.resources.getIdentifier("menu_history", "id", home.packageName))!!.performClick()
        val tab = { home.supportFragmentManager.findFragmentByTag("home-HISTORY")?.view }
        driver.settle(20000) { tab()?.let { viewWithText(it, "Mise : 2,20 €") } != null }
        // Its terminated bets follow its ongoing one: the player scrolls the history, then the terminated bets, to their end.
        ComposeScreen.views(tab()!!).filterIsInstance<RecyclerView>().first().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        driver.settle(1000)
        ComposeScreen.views(tab()!!).filterIsInstance<RecyclerView>().forEach { list -> list.adapter?.let { list.scrollToPosition(it.itemCount - 1) } }
        driver.settle(15000) { viewWithText(tab()!!, "Mise : 4,40 €") != null }

        val detail = openDetail(driver, home, tab()!!, "Mise : 4,40 €")
        driver.settle(15000) { ComposeScreen.screenTexts(detail).contains("EX-LOTO-900000") }
        val shown = ComposeScreen.screenTexts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Grille n° 1", "Grille n° 2", "EX-LOTO-900000")))
        // Grid 1's winnings beside it, and the bet's total under the draw.
        assertTrue(shown.toString(), shown.containsAll(listOf("50 €", "Gain global : 50,00 €")))
        assertFalse(detail.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    /** Taps the history row showing [row], which opens, through the bet-history routing screen, the bet's detail. */
    private fun openDetail(driver: StartDriver, home: Activity, history: View, row: String): Activity {
        shadowOf(home).clearNextStartedActivities()
        clickableOf(viewWithText(history, row)!!).performClick()
        driver.settle(10000) { shadowOf(home).peekNextStartedActivity() != null }
        val routing = shadowOf(home).nextStartedActivity
        assertEquals("fr.taltanix.domain.navigation.modules.bet.BetHistoryRoutingActivity", routing.component!!.className)
        shadowOf(home).clearNextStartedActivities()
        val router = Robolectric.buildActivity(Class.forName(routing.component!!.className).asSubclass(Activity::class.java), routing).setup().get()
        driver.settle(10000) { shadowOf(router).peekNextStartedActivity() != null }
        val detailIntent = shadowOf(router).nextStartedActivity
        assertEquals("fr.taltanix.bet.history.ui.BetDetailActivity", detailIntent.component!!.className)
        return Robolectric.buildActivity(Class.forName(detailIntent.component!!.className).asSubclass(Activity::class.java), detailIntent).setup().get()
    }
}
