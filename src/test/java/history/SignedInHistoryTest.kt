package history

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import account.LoginPageHelper
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver

/**
 * The signed-in player's history: they sign in from My space, open the history tab, see their
 * made-up ongoing bet (stand-in data) and open it, through the routing screen, in the bet detail
 * (its grid, its coming draw). With more than ten terminated bets (stand-in variant history-see-more:
 * ten more made-up terminated Loto bets in the LATE listing), the history's « Voir tous mes jeux
 * terminés » opens the paged list of all their terminated bets.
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
        fun view(name: String) = home.findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName))!!
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
            .setCanAuthenticate(false)

        // Sign in from My space.
        view("menu_my_space").performClick()
        driver.settle(6000)
        val mySpace = home.supportFragmentManager.findFragmentByTag("home-MY_SPACE")!!.requireView()
        ComposeScreen.click(mySpace, "Se connecter")
        driver.settle(2000)
        val login = shadowOf(home).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthActivity::class.java, login.intent).setup().get()
        driver.settle(2000)
        val webView = LoginPageHelper.webViewIn(auth.window.decorView)!!
        val page = LoginPageHelper(server.baseUrl) { driver.settle(1500) }
        page.open(webView)
        page.signIn(webView)
        driver.settle(3000)
        assertTrue(auth.isFinishing)

        // The history tab.
        view("menu_history").performClick()
        driver.settle(5000)
        val history = home.supportFragmentManager.findFragmentByTag("home-HISTORY")!!.requireView()
        // The ongoing made-up Loto bet of the stand-in's history, its stake in euros.
        val listed = viewTexts(history)
        assertTrue(listed.toString(), listed.containsAll(listOf("Mes jeux en cours", "Loto", "Mise : 2,20 €")))

        // The ongoing bet's row opens its detail, through the bet-history routing screen.
        var row: View = viewWithText(history, "Mise : 2,20 €")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        driver.settle(2000)
        val routing = shadowOf(home).nextStartedActivity
        assertEquals("fr.taltanix.domain.navigation.modules.bet.BetHistoryRoutingActivity", routing.component!!.className)
        val router = Robolectric.buildActivity(Class.forName(routing.component!!.className).asSubclass(Activity::class.java), routing).setup().get()
        driver.settle(1000)
        val detailIntent = shadowOf(router).nextStartedActivity
        assertEquals("fr.taltanix.bet.history.ui.BetDetailActivity", detailIntent.component!!.className)
        val detail = Robolectric.buildActivity(Class.forName(detailIntent.component!!.className).asSubclass(Activity::class.java), detailIntent).setup().get()
        driver.settle(10000) { ComposeScreen.screenTexts(detail).contains("EX-LOTO-900001") }
        // The bet's grid (its numbers and stake), its coming draw and its reference, with no result yet.
        val shown = ComposeScreen.screenTexts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Loto", "Grille n° 1", "3", "12", "25", "34", "41", "7", "2,20 €", "EX-LOTO-900001")))
        assertTrue(shown.toString(), shown.any { it.startsWith("Tirage du ") })

        // The history offers the whole list of terminated bets; its button ends the list, scrolled
        // to as the player does.
        val list = recyclerIn(history)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        driver.settle(1000)
        var button: View = viewWithText(history, "Voir tous mes jeux terminés")!!
        while (!button.isClickable) button = button.parent as View
        button.performClick()
        driver.settle(1000)
        val seeMoreIntent = shadowOf(home).nextStartedActivity
        assertEquals("fr.taltanix.history.ui.HistorySeeMoreActivity", seeMoreIntent.component!!.className)
        val seeMore = Robolectric.buildActivity(Class.forName(seeMoreIntent.component!!.className).asSubclass(Activity::class.java), seeMoreIntent).setup().get()
        driver.settle(10000) { ComposeScreen.screenTexts(seeMore).contains("Mise : 4,40 €") }
        // The terminated bets of both listings, the oldest made-up ones included, till the list's end.
        val terminated = ComposeScreen.screenTexts(seeMore)
        assertTrue(terminated.toString(), terminated.containsAll(listOf("Mes jeux terminés", "Loto", "Mise : 4,40 €", "3,20 €")))
        // Scrolled to its end, the list asks for its next page, which is empty: the loading
        // placeholders that followed the last bet go, and the oldest made-up bet ends the list.
        val list2 = recyclerIn(seeMore.window.decorView)!!
        list2.scrollToPosition(list2.adapter!!.itemCount - 1)
        driver.settle(10000) { list2.adapter!!.itemCount == 11 }
        assertEquals(11, list2.adapter!!.itemCount)
        list2.scrollToPosition(10)
        driver.settle(1000)
        assertTrue(ComposeScreen.screenTexts(seeMore).contains("14 €"))
        assertFalse(seeMore.isFinishing)

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is android.widget.TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    private fun viewTexts(view: View): List<String> = when (view) {
        is android.widget.TextView -> if (view.isShown && view.text.isNotEmpty()) listOf(view.text.toString()) else emptyList()
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun recyclerIn(view: View): androidx.recyclerview.widget.RecyclerView? = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerIn(view.getChildAt(it)) }
        else -> null
    }
}
