/*
 * Starts the app with StartDriver under AppStartRunner, then builds the notification-centre
 * activity from the intent the app itself produces. The activity class is resolved by name from
 * that intent's component. Each test waits with driver.settle on a condition over
 * ComposeScreen.screenTexts, then asserts on the texts and on AppStartRunner.crashes() being
 * empty. Signed-in tests sign in through LoginPageHelper on the screen the driver reports at index
 * 1. Their server data is prepared by editing JSON files under the StartDriver.standInData
 * directory before the server starts.
 */
package notificationcenter

import account.LoginPageHelper
import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import notification.intent.NotificationCenterIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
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
        // The `!!` fails if the intent has no explicit component, and asSubclass throws if the
        // named class is not an Activity.
        val centre = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        // Waits on the error text only; the assertion below checks it together with the retry
        // label and lists the texts if either is missing.
        driver.settle(20000) { ComposeScreen.screenTexts(centre).contains("Impossible de charger vos notifications") }

        val texts = ComposeScreen.screenTexts(centre)
        // Printed for diagnosis only; no assertion depends on it.
        println("CENTRE TEXTS $texts")
        assertTrue(texts.toString(), texts.containsAll(listOf("Impossible de charger vos notifications", "Réessayer")))
        // Any crash recorded by the runner during start or the centre fails the test.
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a player who plays at points of sale opens the card onboarding from the centre`() {
        // The player's details hold the point-of-sale offer (variant jalrotra-eligible).
        val data = StartDriver.standInData("jalrotra-eligible")
        val server = StartDriver.startStandInServer(data)
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        // The callback keeps the activity started at index 1; if none is, the cast below fails on
        // null.
        driver.run { index, activity -> if (index == 1) started = activity }
        val home = started as FragmentActivity
        val app = driver.application
        // Looks the id up by resource name at runtime; the `!!` fails if home has no such view.
        fun view(name: String) = home.findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName))!!

        // Sign in from My space.
        LoginPageHelper.signIn(driver, home, server.baseUrl)

        // The centre, opened from home's bell, offers the onboarding first; a tap opens it.
        shadowOf(home).clearNextStartedActivities()
        // Clearing the started activities just before makes the one awaited next come from this
        // click, not from signing in.
        view("notificationsView").performClick()
        driver.settle(10000) { shadowOf(home).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the recorded start, unlike the peek used in the wait.
        val intent = shadowOf(home).nextStartedActivity
        val centre = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        driver.settle(20000) { ComposeScreen.screenTexts(centre).contains("Bienvenue") }
        // clickText returns false when the text is not on screen, which fails with the screen's
        // texts as the message.
        assertTrue(ComposeScreen.screenTexts(centre).toString(), ComposeScreen.clickText(centre, "Bienvenue"))
        // The onboarding start is watched on the application's shadow, not on home's.
        driver.settle(10000) { shadowOf(app).peekNextStartedActivity() != null }
        val onboardingIntent = shadowOf(app).nextStartedActivity
        // The exact class name is asserted, so moving or renaming the onboarding activity breaks
        // this line.
        assertEquals("fr.taltanix.notificationcenter.onboarding.ui.JalroTraOnboardingActivity", onboardingIntent.component!!.className)
        val onboarding = Robolectric.buildActivity(Class.forName(onboardingIntent.component!!.className).asSubclass(Activity::class.java), onboardingIntent).setup().get()
        driver.settle(15000) { "Suivant" in ComposeScreen.screenTexts(onboarding) }
        val texts = ComposeScreen.screenTexts(onboarding)
        assertTrue(texts.toString(), texts.containsAll(listOf("Suivez votre solde en un coup d'œil", "Suivant", "Passer")))

        // Once opened, the onboarding is no longer offered.
        val again = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        // The centre is rebuilt from the same intent, and the wait ends on its empty-state text.
        driver.settle(15000) { "Aucune notification" in ComposeScreen.screenTexts(again) }
        val left = ComposeScreen.screenTexts(again)
        // The header must be shown while both the onboarding offer and the error state are absent.
        assertTrue(left.toString(), "Notifications" in left && "Bienvenue" !in left && "Impossible de charger vos notifications" !in left)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
    @Test
    fun `the prize take-back tile shows its title above its condition`() {
        // The player's notifications hold the playable "RDC" free game.
        val data = StartDriver.standInData()
        // Overwrites the notifications answer before the server starts: one playable free game, no
        // draw game, no promotions.
        java.io.File(data, "GET/api/fdjandme/notifications.json")
            .writeText("""{"myGames": {"freeGames": [{"gameCode": "RDC", "canPlay": true}], "drawGame": null}, "myPromotions": []}""")
        val (driver, centre) = openCentreSignedIn(data)
        driver.settle(20000) { "Reprise de lots" in ComposeScreen.screenTexts(centre) }
        val texts = ComposeScreen.screenTexts(centre)
        // If "Sous conditions" is missing, indexOf gives -1 and the range 0 until -1 is empty, so
        // the check fails; the title must also appear earlier.
        assertTrue(texts.toString(), texts.indexOf("Reprise de lots") in 0 until texts.indexOf("Sous conditions"))
        // The centre must stay open after rendering this tile.
        assertFalse(centre.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `an identity document rejected at control shows the document's description on its card`() {
        // The player's identity document came back from control as INEX.
        val data = StartDriver.standInData()
        // Replaces the empty certification object with one entry; replace is silent when the text
        // is absent, leaving the player unchanged and the wait below timing out.
        val player = java.io.File(data, "GET/account/player.json")
        player.writeText(player.readText().replace(""""certification": {}""", """"certification": {"UPLOAD_DOCUMENT_BTH": {"type": "UPLOAD_DOCUMENT",
            "mandatory": true, "documentType": "BTH", "remainingDays": "10", "offerCode": "BTH", "expirationTime": 1796000000000,
            "sanction": "BET_BLOCKING", "controlStateType": "NOMINAL", "controlDate": 1795000000000, "controlReason": "INEX", "renewal": false}}"""))
        val (driver, centre) = openCentreSignedIn(data)
        driver.settle(20000) { "Pièce d'identité" in ComposeScreen.screenTexts(centre) }
        val texts = ComposeScreen.screenTexts(centre)
        // The card must show both its title and the description matched to the rejection reason.
        assertTrue(texts.toString(), texts.containsAll(listOf("Pièce d'identité", "Votre pièce d'identité n'a pas pu être acceptée. Envoyez-en une nouvelle.")))
        assertFalse(centre.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    /** Starts the app on the stand-in [data], signs the player in and opens the centre with the app's own intent. */
    private fun openCentreSignedIn(data: java.io.File): Pair<StartDriver, Activity> {
        // The server must start after the caller has edited data, since it serves what the
        // directory holds at this point.
        val server = StartDriver.startStandInServer(data)
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        // Same index-1 capture as above; sign-in runs on that screen.
        driver.run { index, activity -> if (index == 1) started = activity }
        LoginPageHelper.signIn(driver, started as FragmentActivity, server.baseUrl)

        val intent = NotificationCenterIntent.createActivity(driver.application).toIntent()
        // The driver is returned too so callers can keep settling on the centre.
        return driver to Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
    }
}
