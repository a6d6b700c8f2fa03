package notificationcenter

import android.app.Activity
import notification.intent.NotificationCenterIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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
}
