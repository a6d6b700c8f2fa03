package history

import android.app.Activity
import android.view.View
import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import account.LoginPageHelper
import app.bet.navigation.BetLegacyIntents
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.view.BetLegacyActivity
import fr.taltanix.apps.maitre.details.view.HistoryDetailsActivity
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import navigation.intents.JalvaRelIntents
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.Assert.assertEquals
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
import ui.resources.ViewIds

/**
 * The signed-in player's subscriptions: they sign in from My space, open the Loto bet screen, then
 * their subscriptions list and see their made-up ongoing Loto subscription (stand-in data), whose
 * row opens its detail, from which they terminate it.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SubscriptionsScreensTest {

    @Test
    fun `a signed-in player sees their ongoing subscription, opens its detail and terminates it`() {
        val server = StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        driver.run { index, activity -> if (index == 1) started = activity }
        val home = started as FragmentActivity
        val app = driver.application
        fun view(name: String) = home.findViewById<View>(app.resources.getIdentifier(name, "id", app.packageName))!!
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
            .setCanAuthenticate(false)

        view("menu_my_space").performClick()
        driver.settle(6000)
        val mySpace = home.supportFragmentManager.findFragmentByTag("home-MY_SPACE")!!.requireView()
        ComposeScreen.click(mySpace, "Se connecter")
        driver.settle(2000)
        val login = shadowOf(home).nextStartedActivityForResult
        val auth = Robolectric.buildActivity(AuthActivity::class.java, login.intent).setup().get()
        driver.settle(2000)
        val webView = LoginPageHelper.webViewIn(auth.window.decorView)!!
        val page = LoginPageHelper(server.baseUrl) { driver.settle(1500) }
        page.open(webView)
        page.signIn(webView)
        driver.settle(3000)
        assertTrue(auth.isFinishing)

        // The player has opened the classic Loto bet screen before (as BaseRouting.goToPlay opens
        // it), which stores the Loto bet configuration the subscription's detail reads.
        val bet = Robolectric.buildActivity(BetLegacyActivity::class.java, BetLegacyIntents.createLegacyIntent(
            app, KNGameTypeEnum.LOTO, KNBetPreferenceEnum.ONLINE, betMode = KNBetModeEnum.CLASSIC
        ).toIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup()
        driver.settle(15000) { (bet.get().findViewById<ViewGroup>(ViewIds.grid)?.childCount ?: 0) > 0 }
        bet.pause().stop()

        // The subscriptions list, as the bet confirmation opens it ("Mes abonnements").
        val intent = JalvaRelIntents.createJalvaRelIntent(app).toIntent()
        val list = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        driver.settle(5000) { "Mise par tirage : 2,20 €" in ComposeScreen.screenTexts(list) }
        val texts = ComposeScreen.screenTexts(list)
        // The ongoing made-up Loto subscription of the stand-in, its stake per draw in euros.
        assertTrue(texts.toString(), texts.containsAll(listOf("Mes abonnements", "En cours", "Loto", "Mise par tirage : 2,20 €")))
        // The signed-in player's header shows no sign-in button.
        assertTrue(texts.toString(), "Se connecter" !in texts)

        // Its row opens the subscription's detail (from which it is terminated).
        var row: View = viewWithText(list.window.decorView, "Mise par tirage : 2,20 €")!!
        while (!row.isClickable) row = row.parent as View
        row.performClick()
        driver.settle(2000)
        val next = shadowOf(list).nextStartedActivity
        assertEquals(HistoryDetailsActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(HistoryDetailsActivity::class.java, next).setup().get()
        driver.settle(10000) { "Grille 1" in ComposeScreen.screenTexts(detail) }
        // The detail shows the subscription of the stand-in: Loto, ongoing, its one grid at 2,20 €
        // played on the three weekly draws.
        val shown = ComposeScreen.screenTexts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Loto", "En cours", "Mise par semaine : 6,60 €", "RÉSILIER")))
        assertTrue(shown.toString(), shown.containsAll(listOf("Grille 1", "2,20 €", "Soit un montant de 6,60 € / semaine")))
        assertTrue(shown.toString(), shown.any { "ABO+" in it && "Lundi, Mercredi, Samedi" in it })

        // "Résilier" asks for confirmation in the termination dialog.
        var button: View = viewWithText(detail.window.decorView, "RÉSILIER")!!
        while (!button.isClickable) button = button.parent as View
        button.performClick()
        driver.settle(3000)
        val dialog = detail.supportFragmentManager.findFragmentByTag("HistoryDetailsTerminated") as DialogFragment
        val dialogView = dialog.requireDialog().window!!.decorView
        assertTrue(texts(dialogView).toString(), texts(dialogView).containsAll(listOf("Résiliation de mon ABO+", "Annuler", "Résilier")))

        // Its confirmation terminates the subscription on the server; the detail then closes.
        val requests = ByteArrayOutputStream()
        val err = System.err
        System.setErr(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) { err.write(b); requests.write(b) }
            override fun write(b: ByteArray, off: Int, len: Int) { err.write(b, off, len); requests.write(b, off, len) }
        }, true))
        shadowOf(app).clearNextStartedActivities()
        viewWithText(dialogView, "Résilier")!!.performClick()
        driver.settle(5000) { detail.isFinishing }
        System.setErr(err)
        assertTrue(requests.toString(), requests.toString().contains(
            "DELETE /api/usr/players/10000001/subscriptions/700001 -> 200 DELETE/api/usr/players/10000001/subscriptions/700001.json"))
        assertTrue(dialog.isRemoving || !dialog.isAdded)
        assertTrue(detail.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun viewWithText(view: View, text: String): View? = when {
        view is android.widget.TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }
}
