package privacy

import android.app.Activity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.privacy.PrivacyExemptionComponent
import app.privacy.PrivacyInitComponent
import fr.taltanix.privacy.view.PrivacyCookiesActivity
import fr.taltanix.privacy.view.PrivacyExemptionActivity
import fr.taltanix.privacy.view.PrivacyInitActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen.click
import screens.ComposeScreen.isClickable
import screens.ComposeScreen.nodes
import screens.ComposeScreen.switchAfter
import screens.ComposeScreen.text
import screens.ComposeScreen.toggleState
import start.AppStartRunner
import start.StartDriver

/**
 * The consent screens as the player meets them: the first-run consent over home, its "Vos choix"
 * link to the privacy center, the center's purposes and the audience-measurement exemption.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrivacyScreensTest {

    @Test
    fun `the consent over home leads to the privacy center, whose choices are kept`() {
        StartDriver.startStandInServer()
        val driver = StartDriver()
        // run() returns the activity the start ended on, which on a first run must be the initial
        // consent.
        val init = driver.run()
        /** The state of the switch of the section [title], once it shows. */
        fun state(activity: Activity, title: String) = runCatching { toggleState(switchAfter(activity, title)) }.getOrNull()
        // Job 1: home opens the initial consent on a first run; its two buttons carry their labels.
        assertTrue("ended on ${init.javaClass.name}", init is PrivacyInitActivity)
        driver.settle(10000) { nodes(init).any { text(it) == "Tout accepter" && isClickable(it) } }
        assertTrue(nodes(init).any { text(it) == "Tout accepter" && isClickable(it) })
        // Clearing the started activities makes the peek below see only the activity started by
        // the "Vos choix" click.
        shadowOf(init).clearNextStartedActivities()
        click(init, "Vos choix")
        driver.settle(10000) { shadowOf(init).peekNextStartedActivityForResult() != null }
        // This call takes the started intent off the queue. The same intent is reused to reopen
        // the privacy center three times below.
        val cookiesIntent = shadowOf(init).nextStartedActivityForResult.intent
        assertEquals(PrivacyCookiesActivity::class.java.name, cookiesIntent.component?.className)

        // Job 2: the privacy center lists the four purposes; a saved choice closes it with OK.
        val cookies = Robolectric.buildActivity(PrivacyCookiesActivity::class.java, cookiesIntent).setup().get()
        // state() catches the failure of switchAfter while the "Publicité" section is not yet
        // composed, and gives null, so the wait keeps polling.
        driver.settle(10000) { state(cookies, "Publicité") != null }
        val titles = nodes(cookies).map { text(it) }
        assertTrue(titles.toString(), titles.containsAll(listOf("Expérience personnalisée", "Publicité", "Notifications")))
        assertEquals(ToggleableState.Off, toggleState(switchAfter(cookies, "Publicité")))
        // The switch goes from Off to On, and "Valider mes choix" then saves it.
        click(switchAfter(cookies, "Publicité"))
        click(cookies, "Valider mes choix")
        driver.settle(10000) { cookies.isFinishing }
        assertTrue(cookies.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(cookies).resultCode)
        // The center's OK is handed back to the consent screen, as the system would, and the
        // consent screen finishes on it.
        shadowOf(init).receiveResult(cookiesIntent, Activity.RESULT_OK, null)
        assertTrue(init.isFinishing)
        // A new center on the same intent shows the stored choices: "Publicité" is now On, and
        // "Notifications", never touched, stays Off.
        val reopened = Robolectric.buildActivity(PrivacyCookiesActivity::class.java, cookiesIntent).setup().get()
        driver.settle(10000) { state(reopened, "Publicité") == ToggleableState.On }
        assertEquals(ToggleableState.On, toggleState(switchAfter(reopened, "Publicité")))
        assertEquals(ToggleableState.Off, toggleState(switchAfter(reopened, "Notifications")))

        // Job 3: the exemption screen turns audience measurement off when it closes.
        val exemptionIntent = PrivacyExemptionComponent.buildActivity(driver.application).toIntent()
        val exemption = Robolectric.buildActivity(PrivacyExemptionActivity::class.java, exemptionIntent).setup().get()
        driver.settle(10000) { nodes(exemption).any { toggleState(it) == ToggleableState.On } }
        // The screen is read by role, not label: the first node with a toggle state is taken as
        // the switch, and the first Button-role node as the closing button.
        assertEquals(ToggleableState.On, toggleState(nodes(exemption).first { toggleState(it) != null }))
        click(nodes(exemption).first { toggleState(it) != null })
        click(nodes(exemption).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button })
        driver.settle(10000) { exemption.isFinishing }
        assertTrue(exemption.isFinishing)
        // Reopening the exemption screen shows the switch Off, so the choice was kept.
        val exemptionAgain = Robolectric.buildActivity(PrivacyExemptionActivity::class.java, exemptionIntent).setup().get()
        driver.settle(10000) { nodes(exemptionAgain).any { toggleState(it) == ToggleableState.Off } }
        assertEquals(ToggleableState.Off, toggleState(nodes(exemptionAgain).first { toggleState(it) != null }))

        // Job 1 again: refusing everything closes the consent and turns every purpose off.
        val again = Robolectric.buildActivity(PrivacyInitActivity::class.java, PrivacyInitComponent.buildActivity(driver.application).toIntent()).setup().get()
        driver.settle(10000) { nodes(again).any { text(it) == "Tout refuser" && isClickable(it) } }
        click(again, "Tout refuser")
        driver.settle(10000) { again.isFinishing }
        assertTrue(again.isFinishing)
        // "Publicité", turned On earlier, must read Off after "Tout refuser".
        val afterRefusal = Robolectric.buildActivity(PrivacyCookiesActivity::class.java, cookiesIntent).setup().get()
        driver.settle(10000) { state(afterRefusal, "Publicité") == ToggleableState.Off }
        assertEquals(ToggleableState.Off, toggleState(switchAfter(afterRefusal, "Publicité")))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
