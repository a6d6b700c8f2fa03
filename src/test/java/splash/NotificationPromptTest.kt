/*
 * Runs two app starts one after the other. The first start ends on the privacy consent screen,
 * where "Tout accepter" finishes that screen. The second start brings up only the launcher, which
 * must stay open and show the notification explanation. The first test then taps "Plus tard" and
 * checks that home is the next activity started. The second test stops and restarts the launcher
 * on the prompt and checks that the prompt is still there. The consent must be accepted and
 * finished before the second driver runs, because the prompt depends on that choice.
 */
package splash

import fr.taltanix.apps.maitre.home.view.HomeActivity
import fr.taltanix.privacy.view.PrivacyInitActivity
import fr.taltanix.splashscreen.ui.AppInitialisationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen.click
import screens.ComposeScreen.texts
import start.AppStartRunner
import start.StartDriver

/**
 * The launcher's notification prompt: on a later launch, once push was accepted (the consent's
 * "Tout accepter"), Android 13+ asks for POST_NOTIFICATIONS through the launcher's own explanation
 * screen; "Plus tard" goes on to home.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationPromptTest {

    @Test
    fun `a later launch after push was accepted asks for notifications, and later goes home`() {
        StartDriver.startStandInServer()
        val first = StartDriver()
        val consent = first.run()
        assertTrue("ended on ${consent.javaClass.name}", consent is PrivacyInitActivity)
        // settle polls for up to 10 s until the button text is on screen, since the click on the
        // next line can only find a text that is already composed.
        first.settle(10000) { "Tout accepter" in texts(consent) }
        click(consent, "Tout accepter")
        // The consent screen finishing shows that the choice was taken, and the second start
        // depends on that choice.
        first.settle(10000) { consent.isFinishing }
        assertTrue(consent.isFinishing)

        // With maxScreens = 1, run() brings up the launcher alone and returns it without following
        // any activity the launcher starts.
        val second = StartDriver(waitMillis = 8000, maxScreens = 1)
        val launcher = second.run()
        assertTrue(launcher is AppInitialisationActivity)
        // A launcher that is not finishing stayed open to host the prompt instead of passing
        // straight on.
        assertFalse(launcher.isFinishing)
        second.settle(15000) { texts(launcher).containsAll(listOf("Restez informé", "Plus tard")) }
        assertTrue(texts(launcher).toString(), texts(launcher).containsAll(listOf("Restez informé", "Plus tard")))
        click(launcher, "Plus tard")
        // The shadow records the activities started; peek leaves the intent queued, so
        // nextStartedActivity below takes the same intent that the settle condition saw.
        val app = shadowOf(second.application)
        second.settle(10000) { app.peekNextStartedActivity() != null }
        assertEquals(HomeActivity::class.java.name, app.nextStartedActivity?.component?.className)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the notification prompt is still shown when the player leaves the app and comes back`() {
        StartDriver.startStandInServer()
        val first = StartDriver()
        val consent = first.run()
        first.settle(10000) { "Tout accepter" in texts(consent) }
        click(consent, "Tout accepter")
        first.settle(10000) { consent.isFinishing }

        val second = StartDriver(waitMillis = 8000, maxScreens = 1)
        // The launcher is built here from the launcher intent instead of run(), so that its
        // controller is kept and its lifecycle can be driven.
        val launcher = Robolectric.buildActivity(AppInitialisationActivity::class.java, second.launcherIntent()).setup()
        second.settle(15000) { "Plus tard" in texts(launcher.get()) }
        // The player leaves the app on the prompt, then comes back to it.
        launcher.pause().stop()
        // Waits a full second, with no condition, while the activity is stopped, so that work
        // posted on leaving can run.
        second.settle(1000)
        launcher.restart().resume()
        // Gives the resumed screen 3 s to compose again before its texts are read.
        second.settle(3000)
        assertTrue(texts(launcher.get()).toString(), texts(launcher.get()).containsAll(listOf("Restez informé", "Plus tard")))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
