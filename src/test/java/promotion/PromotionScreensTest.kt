package promotion

import account.LoginPageHelper
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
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
import screens.ComposeScreen
import screens.ComposeScreen.drawnTexts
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

        // Sign in from My space.
        LoginPageHelper.signIn(driver, home, server.baseUrl)

        shadowOf(home).clearNextStartedActivities()
        view("notificationsView").performClick()
        driver.settle(10000) { shadowOf(home).peekNextStartedActivity() != null }
        val intent = shadowOf(home).nextStartedActivity
        fun openCentre(): Activity {
            val centre = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            driver.settle(20000) { ComposeScreen.screenTexts(centre).contains("Mission découverte") }
            return centre
        }
        fun served(line: String) = requests.toString().lines().any { it.endsWith(line) }

        // Redeem a promo code: the promotion's sheet activates its code; the server, having taken it,
        // reports the promotion running, and the sheet shows it activated.
        val centre = openCentre()
        assertTrue(ComposeScreen.screenTexts(centre).containsAll(listOf("Bonus de printemps", "Activez votre code promo", "À activer")))
        assertTrue(ComposeScreen.clickText(centre, "Bonus de printemps"))
        driver.settle(15000) { ComposeScreen.screenTexts(centre).containsAll(listOf("En ligne", "Activer l'offre")) }
        assertTrue(ComposeScreen.screenTexts(centre).containsAll(listOf("En ligne", "Activer l'offre")))
        StartDriver.layOver(data, "promotions-code-activated")
        assertTrue(ComposeScreen.clickText(centre, "Activer l'offre"))
        driver.settle(15000) { drawnTexts(centre).contains("Offre activée") }
        assertTrue(served("POST /api/fdjandme/promotion-activation/ESSAI10 -> 200 POST/api/fdjandme/promotion-activation/ESSAI10.json"))
        assertTrue(drawnTexts(centre).toString(), drawnTexts(centre).contains("Offre activée"))

        // Activate a mission: its sheet lists its mission; activating it calls the mission activation.
        val missions = openCentre()
        assertTrue(ComposeScreen.clickText(missions, "Mission découverte"))
        driver.settle(15000) { ComposeScreen.screenTexts(missions).containsAll(listOf("Lire l'article d'accompagnement", "Activer l'offre")) }
        assertTrue(ComposeScreen.screenTexts(missions).containsAll(listOf("Lire l'article d'accompagnement", "Activer l'offre")))
        StartDriver.layOver(data, "promotions-all-activated")
        assertTrue(ComposeScreen.clickText(missions, "Activer l'offre"))
        driver.settle(15000) { drawnTexts(missions).contains("Offre activée") }
        assertTrue(served("POST /api/fdjandme/missions/MISSION-ESSAI-01/activation -> 200 POST/api/fdjandme/missions/MISSION-ESSAI-01/activation.json"))
        assertTrue(drawnTexts(missions).toString(), drawnTexts(missions).contains("Offre activée"))

        // Validate the mission: the signed-in player opens My space's support article; its mission's code is sent.
        assertTrue(ComposeScreen.clickText(home, "Pour vous accompagner"))
        driver.settle(15000) { served("POST /api/fdjandme/actions/MIS-ARTICLE-01 -> 200 POST/api/fdjandme/actions/MIS-ARTICLE-01.json") }
        assertTrue(served("POST /api/fdjandme/actions/MIS-ARTICLE-01 -> 200 POST/api/fdjandme/actions/MIS-ARTICLE-01.json"))
        System.setErr(err)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
