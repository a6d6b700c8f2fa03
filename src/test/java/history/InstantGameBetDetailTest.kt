package history

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import account.LoginPageHelper
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import org.junit.Assert.assertEquals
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
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
            .setCanAuthenticate(false)

        // Sign in from My space.
        view("menu_my_space").performClick()
        driver.settle(6000)
        ComposeScreen.click(home.supportFragmentManager.findFragmentByTag("home-MY_SPACE")!!.requireView(), "Se connecter")
        driver.settle(2000)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        driver.settle(2000)
        val webView = LoginPageHelper.webViewIn(auth.window.decorView)!!
        val page = LoginPageHelper(server.baseUrl) { driver.settle(1500) }
        page.open(webView)
        page.signIn(webView)
        driver.settle(3000)
        assertTrue(auth.isFinishing)

        // The history tab lists the terminated instant-game ticket, its stake in euros, at the end of
        // the terminated bets: the player scrolls the history, then its terminated bets, to their end.
        view("menu_history").performClick()
        driver.settle(10000) { rowText(home, "Mise : 2,20 €") != null }
        val history = home.supportFragmentManager.findFragmentByTag("home-HISTORY")!!.requireView()
        recyclersIn(history).first().let { it.scrollToPosition(it.adapter!!.itemCount - 1) }
        driver.settle(1000)
        recyclersIn(history).forEach { list -> list.adapter?.let { list.scrollToPosition(it.itemCount - 1) } }
        driver.settle(5000) { rowText(home, "Mise : 3 €") != null }
        var row: View = rowText(home, "Mise : 3 €")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        driver.settle(2000)

        // Its row opens the instant-game bet detail.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals("fr.taltanix.bet.history.ui.BetIllikoDetailsActivity", intent.component!!.className)
        val detail = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        driver.settle(10000) { ComposeScreen.screenTexts(detail).contains("Référence du pari") }
        // The game, the gain, then the stake and the bet's reference, each after its label.
        val shown = ComposeScreen.screenTexts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Étoile dorée", "10,00 €")))
        assertEquals(shown.toString(), "3 €", shown[shown.indexOf("Mise") + 1])
        assertEquals(shown.toString(), "900100", shown[shown.indexOf("Référence du pari") + 1])
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    private fun recyclersIn(view: View): List<androidx.recyclerview.widget.RecyclerView> = when (view) {
        is androidx.recyclerview.widget.RecyclerView -> listOf(view) + (0 until view.childCount).flatMap { recyclersIn(view.getChildAt(it)) }
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { recyclersIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rowText(activity: Activity, text: String): View? = viewWithText(activity.window.decorView, text)

    private fun viewWithText(view: View, text: String): View? = when {
        view is android.widget.TextView && view.isShown && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }
}
