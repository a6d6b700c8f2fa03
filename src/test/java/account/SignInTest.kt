package account

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ticket.navigation.ReceiptsListNavigator
import di.coreComponent
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import java.net.CookieHandler
import java.net.CookieManager
import java.net.URI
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
 * The player signs in from My space's "Se connecter" on the stand-in's login page (played by
 * [LoginPageHelper]); My space and the home's header then show them signed in, the bell opens the
 * notification centre, and "Se déconnecter" signs them out again.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInTest {

    @Test
    fun `the player signs in from my space, sees their balance, opens the notifications and signs out`() {
        val server = StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        driver.run { index, activity -> if (index == 1) started = activity }
        val home = started as FragmentActivity
        val app = driver.application
        fun view(name: String) = home.findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName))!!
        // A phone without biometrics: the sign-in ends without offering to keep the credentials.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
            .setCanAuthenticate(false)

        view("menu_my_space").performClick()
        driver.settle(20000) { home.supportFragmentManager.findFragmentByTag("home-MY_SPACE")?.view?.let { "Se connecter" in ComposeScreen.texts(it) } == true }
        val mySpace = home.supportFragmentManager.findFragmentByTag("home-MY_SPACE")!!.requireView()
        assertTrue(view("loginButton").isShown)
        shadowOf(home).clearNextStartedActivities()
        ComposeScreen.click(mySpace, "Se connecter")
        driver.settle(10000) { shadowOf(home).peekNextStartedActivityForResult() != null }

        // The login page opens in the sign-in screen; the player signs in there.
        val login = shadowOf(home).nextStartedActivityForResult
        assertEquals(AuthActivity::class.java.name, login.intent.component!!.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, login.intent).setup().get()
        driver.settle(10000) { LoginPageHelper.webViewIn(auth.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = LoginPageHelper.webViewIn(auth.window.decorView)!!
        assertEquals(server.baseUrl + "account/login.html", shadowOf(webView).lastLoadedUrl)
        val page = LoginPageHelper(server.baseUrl) { driver.settle(1500) }
        page.open(webView)
        page.signIn(webView)
        driver.settle(15000) { auth.isFinishing && "42,50 €" in ComposeScreen.texts(mySpace) && !view("loginButton").isShown }

        assertTrue(auth.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        // The session cookie reaches the app's own cookie store, for its server calls.
        val cookies = (CookieHandler.getDefault() as CookieManager).cookieStore.get(URI(server.baseUrl))
        assertTrue(cookies.toString(), cookies.any { it.name == "oad-sid" && it.value == "stand-in-session-0001" })
        // My space shows the signed-in player's balance; the header's sign-in button gives way to the bell.
        val signedIn = ComposeScreen.texts(mySpace)
        assertTrue(signedIn.toString(), signedIn.containsAll(listOf("Mon solde", "42,50 €", "Se déconnecter")))
        assertFalse(view("loginButton").isShown)
        assertTrue(view("notificationsView").isShown)

        shadowOf(home).clearNextStartedActivities()
        view("notificationsView").performClick()
        driver.settle(10000) { shadowOf(home).peekNextStartedActivity() != null }
        val centre = shadowOf(home).nextStartedActivity
        assertEquals("fr.taltanix.notificationcenter.ui.NotificationCenterActivity", centre.component!!.className)
        val notifications = Robolectric.buildActivity(Class.forName(centre.component!!.className).asSubclass(Activity::class.java), centre).setup().get()
        driver.settle(15000) { ComposeScreen.texts(notifications).containsAll(listOf("Aucune notification", "30 €")) }
        val centreTexts = ComposeScreen.texts(notifications)
        // The centre, fetched for the signed-in player (none yet), under the purse of their cash wallet.
        assertTrue(centreTexts.toString(), centreTexts.containsAll(listOf("Notifications", "Aucune notification", "30 €")))

        ComposeScreen.click(mySpace, "Se déconnecter")
        driver.settle(15000) { "Se connecter" in ComposeScreen.texts(mySpace) && view("loginButton").isShown }
        assertTrue(ComposeScreen.texts(mySpace).toString(), ComposeScreen.texts(mySpace).contains("Se connecter"))
        assertTrue(view("loginButton").isShown)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `with sign-in at launch switched on, a screen asks for the login when it opens, not again each time it comes back`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        app.coreComponent().authLaunchPreference().setAuthentAtLaunchEnabled(true)
        val intent = ReceiptsListNavigator.buildActivity(app).intent
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        driver.settle(10000) { shadowOf(screen.get()).peekNextStartedActivityForResult() != null }
        assertEquals(AuthActivity::class.java.name, shadowOf(screen.get()).nextStartedActivityForResult?.intent?.component?.className)

        // The player leaves the login page without signing in, and the screen comes back.
        screen.pause().stop().restart().start().resume()
        driver.settle(3000)
        val again = generateSequence { shadowOf(screen.get()).nextStartedActivityForResult }.map { it.intent.component?.className }.toList()
        assertFalse(again.toString(), AuthActivity::class.java.name in again)
        assertFalse(screen.get().isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
