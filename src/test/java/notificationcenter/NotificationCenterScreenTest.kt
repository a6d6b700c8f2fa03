package notificationcenter

import account.LoginPageHelper
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import notification.intent.NotificationCenterIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver

/**
 * The notification centre, opened with the app's own intent by a player who is not signed in:
 * it ends its loading on the screen's error state (no player, no notifications), with its retry button.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationCenterScreenTest {

    @Test
    fun `signed out, the notification centre shows its error state instead of loading forever`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()

        val intent = NotificationCenterIntent.createActivity(driver.application).toIntent()
        val centre = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        driver.settle(8000) { ComposeScreen.screenTexts(centre).contains("Impossible de charger vos notifications") }

        val texts = ComposeScreen.screenTexts(centre)
        println("CENTRE TEXTS $texts")
        assertTrue(texts.toString(), texts.containsAll(listOf("Impossible de charger vos notifications", "Réessayer")))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a player who plays at points of sale opens the card onboarding from the centre`() {
        // The player's details hold the point-of-sale offer (variant jalrotra-eligible).
        val data = StartDriver.standInData("jalrotra-eligible")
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

        // The centre, opened from home's bell, offers the onboarding first; a tap opens it.
        view("notificationsView").performClick()
        driver.settle(2000)
        val intent = shadowOf(home).nextStartedActivity
        val centre = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        driver.settle(6000) { ComposeScreen.screenTexts(centre).contains("Bienvenue") }
        assertTrue(ComposeScreen.screenTexts(centre).toString(), ComposeScreen.clickText(centre, "Bienvenue"))
        driver.settle(2000) { shadowOf(app).peekNextStartedActivity() != null }
        val onboardingIntent = shadowOf(app).nextStartedActivity
        assertEquals("fr.taltanix.notificationcenter.onboarding.ui.JalroTraOnboardingActivity", onboardingIntent.component!!.className)
        val onboarding = Robolectric.buildActivity(Class.forName(onboardingIntent.component!!.className).asSubclass(Activity::class.java), onboardingIntent).setup().get()
        driver.settle(4000) { "Suivant" in ComposeScreen.screenTexts(onboarding) }
        val texts = ComposeScreen.screenTexts(onboarding)
        assertTrue(texts.toString(), texts.containsAll(listOf("Suivez votre solde en un coup d'œil", "Suivant", "Passer")))

        // Once opened, the onboarding is no longer offered.
        val again = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        driver.settle(5000)
        val left = ComposeScreen.screenTexts(again)
        assertTrue(left.toString(), "Notifications" in left && "Bienvenue" !in left && "Impossible de charger vos notifications" !in left)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
