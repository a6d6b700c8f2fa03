package splash

import account.LoginPageHelper
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import auth.viewmodel.AuthManagerModuleFactory
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import fr.taltanix.apps.maitre.account.auth.view.StartAuthDeeLinkActivity
import fr.taltanix.apps.maitre.onboarding.view.OnBoardingActivity
import fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity
import fr.taltanix.apps.maitre.user.auth.view.ProxyStartAuthAfterModuleInstallActivity
import fr.taltanix.domain.navigation.modules.postregistration.PostRegistrationRoutingActivity
import fr.taltanix.postregistration.ui.PostRegistrationActivity
import fr.taltanix.splashscreen.ui.AppInitialisationActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSystemClock
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver
import java.io.File
import java.time.Duration

/**
 * A first install with the onboarding and the post-registration switched on (Remote Config, the
 * stand-in's data variant first-install): the launcher opens the onboarding (its fallback module),
 * the app's "register" link opens the sign-up page through StartAuthDeeLinkActivity, a completed
 * sign-up opens the post-registration screen with its game, and a return after more than five
 * minutes in the background restarts through the launcher.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// MainApplication reads System.currentTimeMillis(); Robolectric answers it from its own clock (which the
// test moves) only in the classes it instruments.
@Config(instrumentedPackages = ["fr.taltanix.apps.maitre.MainApplication"])
class FirstInstallRoutingTest {

    @Test
    fun `first install routing, sign-up link, post-registration and restart after five minutes`() {
        val data = StartDriver.standInData("first-install")
        val server = StartDriver.startStandInServer(data)
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        val shadowApp = shadowOf(app)

        // Splash job 6: the launch intent is no link, so the first install opens the fallback module.
        assertEquals(listOf(AppInitialisationActivity::class.java.name, OnBoardingActivity::class.java.name), driver.shown)

        // Deep links job 2: the "register" link opens StartAuthDeeLinkActivity, which opens the sign-up page.
        val scheme = app.getString(app.resources.getIdentifier("scheme", "string", app.packageName))
        shadowApp.clearNextStartedActivities()
        Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(app, Uri.parse("$scheme://register"))).create()
        val started = generateSequence { shadowApp.nextStartedActivity }.toList()
        val startAuth = started.first { it.component?.className == StartAuthDeeLinkActivity::class.java.name }
        val link = Robolectric.buildActivity(StartAuthDeeLinkActivity::class.java, startAuth).setup().get()
        val register = shadowOf(link).nextStartedActivityForResult.intent
        assertEquals(AuthActivity::class.java.name, register.component?.className)

        // Home job 11: the sign-up page tells the account flow ended; leaving it opens the post-registration.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, register).setup().get()
        driver.settle(10000) { LoginPageHelper.webViewIn(auth.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = LoginPageHelper.webViewIn(auth.window.decorView)!!
        val page = LoginPageHelper(server.baseUrl) { driver.settle(1500) }
        page.open(webView)
        page.register(webView)
        auth.finish()
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        val routing = shadowOf(auth).nextStartedActivity
        assertEquals(PostRegistrationRoutingActivity::class.java.name, routing.component?.className)
        val router = Robolectric.buildActivity(PostRegistrationRoutingActivity::class.java, routing).setup().get()
        assertTrue(router.isFinishing)
        val postRegistration = shadowOf(router).nextStartedActivity
        assertEquals(PostRegistrationActivity::class.java.name, postRegistration.component?.className)
        val welcome = Robolectric.buildActivity(PostRegistrationActivity::class.java, postRegistration).setup().get()
        // It shows the catalog's next post-registration game and its stake (config.postRegistrationGames,
        // services.game.all).
        driver.settle(15000) { ComposeScreen.screenTexts(welcome).contains("Votre compte est prêt, à vous de jouer.") }
        val texts = ComposeScreen.screenTexts(welcome)
        assertTrue(texts.toString(), "Votre compte est prêt, à vous de jouer." in texts && texts.any { it in listOf("2,20 €", "2,50 €") })

        // Deep links job 3: the account module's install hands over to its proxy, which resumes the sign-in and returns.
        val proxy = Robolectric.buildActivity(ProxyStartAuthAfterModuleInstallActivity::class.java, AuthManagerModuleFactory.createFactory(app).intent).setup().get()
        assertTrue(proxy.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(proxy).resultCode)

        // Startup job 2: the app, in the foreground, goes to the background; back after a minute it goes on,
        // after six it restarts through the launcher. (This test's activities are never stopped, so the
        // process lifecycle is moved here as it reports the app's start and stops.)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        shadowApp.clearNextStartedActivities()
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertNull(shadowApp.nextStartedActivity)
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        ShadowSystemClock.advanceBy(Duration.ofMinutes(6))
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        val restart = shadowApp.nextStartedActivity
        assertEquals(AppInitialisationActivity::class.java.name, restart.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the post-registration shows its game while no jackpot is announced for its draw`() {
        val data = StartDriver.standInData("first-install")
        // The next draws are announced without their estimated jackpot yet.
        val announces = File(data, "GET/api/draw-info/announces.json")
        val draws = JSONArray(announces.readText())
        for (i in 0 until draws.length()) draws.getJSONObject(i).remove("estimated_jackpot")
        announces.writeText(draws.toString())
        StartDriver.startStandInServer(data)
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application

        val welcome = Robolectric.buildActivity(PostRegistrationActivity::class.java, Intent(app, PostRegistrationActivity::class.java)).setup().get()
        driver.settle(15000) { ComposeScreen.screenTexts(welcome).any { it in listOf("2,20 €", "2,50 €") } }
        val texts = ComposeScreen.screenTexts(welcome)
        assertTrue(texts.toString(), "Votre compte est prêt, à vous de jouer." in texts && texts.any { it in listOf("2,20 €", "2,50 €") })
        assertTrue(!welcome.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
