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
import screens.ComposeScreen.views
import screens.ComposeScreen.viewWithText
import start.AppStartRunner
import start.StartDriver

/**
 * The signed-in player's instant-game bet (stand-in variant history-illiko: a made-up terminated
 * Étoile dorée ticket in the history): its row in the history tab opens its detail, with the game,
 * the gain, the stake and the reference.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InstantGameBetDetailTest {

    @Test
    fun `a signed-in player opens their instant-game bet's detail from the history`() {
        val server = StartDriver.startStandInServer(StartDriver.standInData("history-illiko"))
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        driver.run { index, activity -> if (index == 1) started = activity }
        val home = started as FragmentActivity
        val app = driver.application
        fun view(name: String) = home.findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName))!!
        LoginPageHelper.signIn(driver, home, server.baseUrl)

        // The history tab lists the terminated instant-game ticket, its stake in euros, at the end of
        // the terminated bets: the player scrolls the history, then its terminated bets, to their end.
        view("menu_history").performClick()
        driver.settle(20000) { viewWithText(home, "Mise : 2,20 €") != null }
        val history = home.supportFragmentManager.findFragmentByTag("home-HISTORY")!!.requireView()
        views(history).filterIsInstance<RecyclerView>().first().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        driver.settle(1000)
        views(history).filterIsInstance<RecyclerView>().forEach { list -> list.adapter?.let { list.scrollToPosition(it.itemCount - 1) } }
        driver.settle(15000) { viewWithText(home, "Mise : 3 €") != null }
        shadowOf(home).clearNextStartedActivities()
        clickableOf(viewWithText(home, "Mise : 3 €")!!).performClick()
        driver.settle(10000) { shadowOf(home).peekNextStartedActivity() != null }

        // Its row opens the instant-game bet detail.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals("fr.taltanix.bet.history.ui.BetIllikoDetailsActivity", intent.component!!.className)
        val detail = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        driver.settle(15000) { ComposeScreen.screenTexts(detail).contains("Référence du pari") }
        // The game, the gain, then the stake and the bet's reference, each after its label.
        val shown = ComposeScreen.screenTexts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Étoile dorée", "10,00 €")))
        assertEquals(shown.toString(), "3 €", shown[shown.indexOf("Mise") + 1])
        assertEquals(shown.toString(), "900100", shown[shown.indexOf("Référence du pari") + 1])
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
