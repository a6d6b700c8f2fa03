package account

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fr.taltanix.account.jalrotra.activation.ui.JalroTraActivationActivity
import fr.taltanix.account.jalrotra.activity.JalroTraActivity
import fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity
import java.io.ByteArrayOutputStream
import java.io.OutputStream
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
import start.AppStartRunner
import start.StartDriver

/**
 * The omni-channel card, opened signed in by the app's links: the card itself and its activation
 * for a retailer. The card's code is signed by the device's enrolment in the outside signature SDK
 * (its stand-in keeps the key pair in memory); the activation page shows its choices.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JalroTraCardTest {

    @Test
    fun `signed in, the card link opens the card (enrolled, signed, with its limits) and the retailer link the activation page`() {
        // A point-of-sale player (variant jalrotra-eligible), whose device list holds this phone.
        val server = StartDriver.startStandInServer(StartDriver.standInData("jalrotra-eligible"))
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

        // The card: the listed phone has no key here, so it is revoked and enrolled again; the
        // signed code then shows as a datamatrix, with the player's limits.
        val requests = ByteArrayOutputStream()
        val err = System.err
        System.setErr(PrintStream(object : OutputStream() {
            override fun write(b: Int) { err.write(b); requests.write(b) }
            override fun write(b: ByteArray, off: Int, len: Int) { err.write(b, off, len); requests.write(b, off, len) }
        }, true))
        val cardIntent = follow("myFdjCard")
        assertEquals(JalroTraActivity::class.java.name, cardIntent.component!!.className)
        val card = Robolectric.buildActivity(JalroTraActivity::class.java, cardIntent).setup().get()
        fun datamatrix() = ComposeScreen.allNodes(card.window.decorView).any {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("datamatrix image") == true
        }
        driver.settle(20000) { datamatrix() }
        System.setErr(err)
        assertTrue(!card.isFinishing && datamatrix())
        val cardTexts = ComposeScreen.screenTexts(card)
        assertTrue(cardTexts.toString(), cardTexts.containsAll(listOf("Camille", "Limite de mise hebdomadaire", "85,00 € restants",
            "Limite d'approvisionnement", "280,00 € restants")))
        val devices = "/api/card/player/v1/devices/my-devices/"
        listOf("GET ${devices}list -> 200", "DELETE ${devices}revoke/DEV-0001 -> 200", "POST ${devices}enroll -> 200").forEach {
            assertTrue(requests.toString(), requests.toString().contains(it))
        }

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
