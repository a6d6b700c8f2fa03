package history

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.fragment.app.FragmentActivity
import account.LoginPageHelper
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import navigation.intents.JalvaRelIntents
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
 * The signed-in player's subscriptions: they sign in from My space, open their subscriptions list
 * and see their made-up ongoing Loto subscription (stand-in data), whose row opens its detail.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionsScreensTest {

    @Test
    fun `a signed-in player sees their ongoing subscription and opens its detail`() {
        val server = StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        driver.run { index, activity -> if (index == 1) started = activity }
        val home = started as FragmentActivity
        val app = driver.application
        fun view(name: String) = home.findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName))!!
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
            .setCanAuthenticate(false)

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

        // The subscriptions list, as the bet confirmation opens it ("Mes abonnements").
        val intent = JalvaRelIntents.createJalvaRelIntent(app).toIntent()
        val list = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        driver.settle(5000) { "Mise par tirage : 6,60 €" in ComposeScreen.screenTexts(list) }
        val texts = ComposeScreen.screenTexts(list)
        // The ongoing made-up Loto subscription of the stand-in, its stake per draw in euros.
        assertTrue(texts.toString(), texts.containsAll(listOf("Mes abonnements", "En cours", "Loto", "Mise par tirage : 6,60 €")))

        // Its row opens the subscription's detail (from which it is terminated).
        var row: View = viewWithText(list.window.decorView, "Mise par tirage : 6,60 €")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        driver.settle(2000)
        val detail = shadowOf(list).nextStartedActivity
        // The detail itself is not opened: its bet configuration needs the draw announces, which the
        // detail does not pass (left open).
        assertEquals("fr.taltanix.apps.maitre.details.view.HistoryDetailsActivity", detail.component!!.className)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is android.widget.TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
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

    private fun click(view: View, label: String) =
        ComposeScreen.click(nodes(view).first { ComposeScreen.text(it) == label && ComposeScreen.isClickable(it) })
}
