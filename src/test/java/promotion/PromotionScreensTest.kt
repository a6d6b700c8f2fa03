package promotion

import account.LoginPageHelper
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import java.io.ByteArrayOutputStream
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
 * its promo code, a mission waiting for activation) activates them from the notification centre's
 * promotion sheet, then opens My space's support article, which validates the mission's criterion.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PromotionScreensTest {

    @Test
    fun `the player redeems a promo code, activates a mission and validates it from my space`() {
        val requests = ByteArrayOutputStream()
        val err = System.err
        System.setErr(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) { err.write(b); requests.write(b) }
            override fun write(b: ByteArray, off: Int, len: Int) { err.write(b, off, len); requests.write(b, off, len) }
        }, true))
        val data = StartDriver.standInData("promotions")
        val server = StartDriver.startStandInServer(data)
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
        val webView = LoginPageHelper.webViewIn(auth.window.decorView)!!
        val page = LoginPageHelper(server.baseUrl) { driver.settle(1500) }
        page.open(webView)
        page.signIn(webView)
        driver.settle(3000)

        view("notificationsView").performClick()
        driver.settle(2000)
        val intent = shadowOf(home).nextStartedActivity
        fun openCentre(): Activity {
            val centre = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            driver.settle(6000) { ComposeScreen.screenTexts(centre).contains("Mission découverte") }
            return centre
        }
        fun served(line: String) = requests.toString().lines().any { it.endsWith(line) }

        // Redeem a promo code: the promotion's sheet activates its code; the server, having taken it,
        // reports the promotion running, and the sheet shows it activated.
        val centre = openCentre()
        assertTrue(ComposeScreen.screenTexts(centre).containsAll(listOf("Bonus de printemps", "Activez votre code promo", "À activer")))
        assertTrue(ComposeScreen.clickText(centre, "Bonus de printemps"))
        driver.settle(3000)
        assertTrue(ComposeScreen.screenTexts(centre).containsAll(listOf("En ligne", "Activer l'offre")))
        StartDriver.layOver(data, "promotions-code-activated")
        assertTrue(ComposeScreen.clickText(centre, "Activer l'offre"))
        driver.settle(5000) { shown(centre).contains("Offre activée") }
        assertTrue(served("POST /api/fdjandme/promotion-activation/ESSAI10 -> 200 POST/api/fdjandme/promotion-activation/ESSAI10.json"))
        assertTrue(shown(centre).toString(), shown(centre).contains("Offre activée"))

        // Activate a mission: its sheet lists its mission; activating it calls the mission activation.
        val missions = openCentre()
        assertTrue(ComposeScreen.clickText(missions, "Mission découverte"))
        driver.settle(3000)
        assertTrue(ComposeScreen.screenTexts(missions).containsAll(listOf("Lire l'article d'accompagnement", "Activer l'offre")))
        StartDriver.layOver(data, "promotions-all-activated")
        assertTrue(ComposeScreen.clickText(missions, "Activer l'offre"))
        driver.settle(5000) { shown(missions).contains("Offre activée") }
        assertTrue(served("POST /api/fdjandme/missions/MISSION-ESSAI-01/activation -> 200 POST/api/fdjandme/missions/MISSION-ESSAI-01/activation.json"))
        assertTrue(shown(missions).toString(), shown(missions).contains("Offre activée"))

        // Validate the mission: the signed-in player opens My space's support article; its mission's code is sent.
        assertTrue(ComposeScreen.clickText(home, "Pour vous accompagner"))
        driver.settle(3000) { served("POST /api/fdjandme/actions/MIS-ARTICLE-01 -> 200 POST/api/fdjandme/actions/MIS-ARTICLE-01.json") }
        assertTrue(served("POST /api/fdjandme/actions/MIS-ARTICLE-01 -> 200 POST/api/fdjandme/actions/MIS-ARTICLE-01.json"))
        System.setErr(err)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    /**
     * The texts on the screen once it is drawn: the sheet's list lays out the items of a new state
     * when the window is drawn, as on a device.
     */
    private fun shown(activity: Activity): List<String> {
        val view = activity.window.decorView
        view.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), android.graphics.Bitmap.Config.ARGB_8888)))
        return ComposeScreen.screenTexts(activity)
    }
}
