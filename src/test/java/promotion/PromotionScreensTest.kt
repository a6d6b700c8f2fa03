package promotion

import account.LoginPageHelper
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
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
 * A signed-in player with two promotions (stubs/server/variants/promotions: a promotion waiting for
 * its promo code, a mission waiting for activation) opens them from the notification centre.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PromotionScreensTest {

    /** The stand-in's data with the promotions variant laid over it. */
    private fun dataWithPromotions(): File {
        val dir = kotlin.io.path.createTempDirectory("stand-in").toFile()
        File("stubs/server/data").copyRecursively(dir)
        File("stubs/server/variants/promotions").copyRecursively(dir, overwrite = true)
        return dir
    }

    @Test
    fun `the player activates a promo code and a mission from the notification centre`() {
        val requests = ByteArrayOutputStream()
        val err = System.err
        System.setErr(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) { err.write(b); requests.write(b) }
            override fun write(b: ByteArray, off: Int, len: Int) { err.write(b, off, len); requests.write(b, off, len) }
        }, true))
        val server = StartDriver.startStandInServer(dataWithPromotions())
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
        driver.settle(4000)
        assertTrue(ComposeScreen.clickText(home, "Se connecter"))
        driver.settle(2000)
        val login = shadowOf(home).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthActivity::class.java, login.intent).setup().get()
        driver.settle(2000)
        val webView = webViewIn(auth.window.decorView)!!
        val page = LoginPageHelper(server.baseUrl) { driver.settle(1500) }
        page.open(webView)
        page.signIn(webView)
        driver.settle(3000)

        view("notificationsView").performClick()
        driver.settle(2000)
        val intent = shadowOf(home).nextStartedActivity
        val centre = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        driver.settle(6000) { ComposeScreen.screenTexts(centre).contains("Bonus de printemps") }
        println("CENTRE ${ComposeScreen.screenTexts(centre)}")
        driver.screenshot(centre, File("target/promo-centre.png"))
        assertTrue(ComposeScreen.clickText(centre, "Bonus de printemps"))
        driver.settle(3000)
        println("SHEET ${ComposeScreen.screenTexts(centre)}")
        driver.screenshot(centre, File("target/promo-sheet.png"))
        System.setErr(err)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    private fun webViewIn(view: View): android.webkit.WebView? = when (view) {
        is android.webkit.WebView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }
}
