package start

import android.app.NotificationManager
import android.content.pm.ShortcutManager
import fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity
import fr.taltanix.splashscreen.ui.AppInitialisationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen

/**
 * The app starts from its launcher intent, with its own Application, and reaches the home screen
 * without a crash on any thread. On a first run home then opens the privacy consent screen over
 * itself (PrivacyInitActivity), which may be the last activity started. The start also publishes
 * the launcher shortcuts and the notification channel.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LauncherStartTest {

    @Test
    fun `the launcher starts and reaches home`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 3)
        val last = driver.run()
        println("START shown: " + driver.shown.joinToString(" -> "))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
        assertTrue("home not reached: ${driver.shown}", driver.shown.any { it.endsWith(".HomeActivity") })
        assertTrue("ended on ${last.javaClass.name}", last.javaClass.simpleName in listOf("HomeActivity", "PrivacyInitActivity"))
        // The process start publishes the launcher shortcuts, each opening the app's deep-link entry,
        // and the channel its notifications are posted on.
        val app = driver.application
        val shortcuts = app.getSystemService(ShortcutManager::class.java)!!.dynamicShortcuts
        assertEquals(4, shortcuts.size)
        for (shortcut in shortcuts) {
            assertEquals(DeeplinkActivity::class.java.name, app.packageManager.resolveActivity(shortcut.intent!!, 0)?.activityInfo?.name)
        }
        assertTrue(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel("default") != null)
    }

    @Test
    fun `a refused location stops the launcher on its geo-restriction screen`() {
        StartDriver.startStandInServer(StartDriver.standInData("geo-restricted"))
        val driver = StartDriver(maxScreens = 2, waitMillis = 10000)
        val launcher = driver.run()
        driver.settle(20000) { "Service indisponible" in ComposeScreen.texts(launcher) }
        assertEquals(listOf(AppInitialisationActivity::class.java.name), driver.shown)
        assertFalse(launcher.isFinishing)
        assertTrue(ComposeScreen.texts(launcher).containsAll(listOf("Service indisponible", "L'application n'est pas disponible depuis votre position actuelle.")))
    }
}
