package history

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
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
 * The signed-in player's history: they sign in from My space, open the history tab, see their
 * made-up ongoing bet (stand-in data) and open it, through the routing screen, in the bet detail
 * (its grid, its coming draw).
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInHistoryTest {

    @Test
    fun `a signed-in player sees their ongoing bet in the history and opens its detail`() {
        val server = StartDriver.startStandInServer()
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
        click(mySpace, "Se connecter")
        driver.settle(2000)
        val login = shadowOf(home).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthActivity::class.java, login.intent).setup().get()
        driver.settle(2000)
        val webView = webViewIn(auth.window.decorView)!!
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
        driver.settle(4000)
        // The bet's grid (its numbers and stake), its coming draw and its reference, with no result yet.
        val shown = ComposeScreen.screenTexts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Loto", "Grille n° 1", "3", "12", "25", "34", "41", "7", "2,20 €", "EX-LOTO-900001")))
        assertTrue(shown.toString(), shown.any { it.startsWith("Tirage du ") })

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

    private fun webViewIn(view: View): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun root(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach { walk(it) }
        }
        root(view)?.let { walk(it.semanticsOwner.rootSemanticsNode) }
        return out
    }

    private fun texts(view: View) = nodes(view).map { ComposeScreen.text(it) }.filter { it.isNotEmpty() }

    private fun click(view: View, label: String) =
        ComposeScreen.click(nodes(view).first { ComposeScreen.text(it) == label && ComposeScreen.isClickable(it) })
}
