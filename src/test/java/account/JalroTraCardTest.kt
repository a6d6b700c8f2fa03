package account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import fr.taltanix.account.jalrotra.activation.ui.JalroTraActivationActivity
import fr.taltanix.account.jalrotra.activity.JalroTraActivity
import fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver

/**
 * The omni-channel card, opened signed in by the app's links: the card itself and its activation
 * for a retailer. The card's QR code is signed by the device's enrolment in the outside signature
 * SDK (its stand-in holds no keys, and Robolectric has no AndroidKeyStore), so the card ends on its
 * "try again" state; the activation page shows its choices.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JalroTraCardTest {

    @Test
    fun `signed in, the card link opens the card (which stops at its signature) and the retailer link the activation page`() {
        val server = StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        driver.run { index, activity -> if (index == 1) started = activity }
        val app = driver.application

        // Sign in from My space.
        LoginPageHelper.signIn(driver, started!!, server.baseUrl)

        val scheme = app.getString(app.resources.getIdentifier("scheme", "string", app.packageName))
        fun follow(link: String): Intent {
            shadowOf(app).clearNextStartedActivities()
            Robolectric.buildActivity(DeeplinkActivity::class.java, DeeplinkActivity.createIntent(app, Uri.parse("$scheme://$link"))).create()
            return generateSequence { shadowOf(app).nextStartedActivity }.first()
        }

        // The card: its session is read from the player's cookie (no crash), then the signature
        // fails as the device cannot enrol: the card offers to try again.
        val cardIntent = follow("myFdjCard")
        assertEquals(JalroTraActivity::class.java.name, cardIntent.component!!.className)
        val card = Robolectric.buildActivity(JalroTraActivity::class.java, cardIntent).setup().get()
        driver.settle(20000) { ComposeScreen.screenTexts(card).contains("Réessayer") }
        val cardTexts = ComposeScreen.screenTexts(card)
        assertTrue(cardTexts.toString(), cardTexts.containsAll(listOf("Une erreur est survenue, veuillez réessayer.", "Réessayer")))

        // The activation for a retailer, from a link naming it.
        val activationIntent = follow("myFdjCard?registrationRetailerId=R-0042")
        assertEquals(JalroTraActivationActivity::class.java.name, activationIntent.component!!.className)
        assertEquals("R-0042", activationIntent.getStringExtra("fr.taltanix.account.jalrotra.EXTRA_RETAILER_ID"))
        val activation = Robolectric.buildActivity(JalroTraActivationActivity::class.java, activationIntent).setup().get()
        driver.settle(15000) { ComposeScreen.screenTexts(activation).contains("Activez votre carte") }
        assertTrue(ComposeScreen.screenTexts(activation).toString(), ComposeScreen.screenTexts(activation).containsAll(listOf("Activez votre carte", "Se connecter")))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
