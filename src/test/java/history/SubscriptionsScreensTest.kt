package history

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import account.LoginPageHelper
import app.bet.navigation.BetLegacyIntents
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.view.BetLegacyActivity
import fr.taltanix.apps.maitre.details.view.HistoryDetailsActivity
import navigation.intents.JalvaRelIntents
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen
import screens.ComposeScreen.clickableOf
import screens.ComposeScreen.viewWithText
import start.AppStartRunner
import start.StartDriver
import ui.resources.ViewIds

/**
 * The signed-in player's subscriptions: they sign in from My space, open the Loto bet screen, then
 * their subscriptions list and see their made-up ongoing Loto subscription (stand-in data), whose
 * row opens its detail, from which they terminate it; a player with three subscriptions sees them
 * all at once.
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
        val app = driver.application
        LoginPageHelper.signIn(driver, started!!, server.baseUrl)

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
        driver.settle(15000) { "Mise par tirage : 2,20 €" in ComposeScreen.screenTexts(list) }
        val texts = ComposeScreen.screenTexts(list)
        // The ongoing made-up Loto subscription of the stand-in, its stake per draw in euros.
        assertTrue(texts.toString(), texts.containsAll(listOf("Mes abonnements", "En cours", "Loto", "Mise par tirage : 2,20 €")))
        // The signed-in player's header shows no sign-in button.
        assertTrue(texts.toString(), "Se connecter" !in texts)

        // Its row opens the subscription's detail (from which it is terminated).
        shadowOf(list).clearNextStartedActivities()
        clickableOf(viewWithText(list, "Mise par tirage : 2,20 €")!!).performClick()
        driver.settle(10000) { shadowOf(list).peekNextStartedActivity() != null }
        val next = shadowOf(list).nextStartedActivity
        assertEquals(HistoryDetailsActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(HistoryDetailsActivity::class.java, next).setup().get()
        driver.settle(15000) { "Grille 1" in ComposeScreen.screenTexts(detail) }
        // The detail shows the subscription of the stand-in: Loto, ongoing, its one grid at 2,20 €
        // played on the three weekly draws.
        val shown = ComposeScreen.screenTexts(detail)
        assertTrue(shown.toString(), shown.containsAll(listOf("Loto", "En cours", "Mise par semaine : 6,60 €", "RÉSILIER")))
        assertTrue(shown.toString(), shown.containsAll(listOf("Grille 1", "2,20 €", "Soit un montant de 6,60 € / semaine")))
        assertTrue(shown.toString(), shown.any { "ABO+" in it && "Lundi, Mercredi, Samedi" in it })
        // Laid out: the grid's row has its height, the header's status above its grid count, the
        // sticky stake above its button.
        fun top(text: String) = IntArray(2).also { location ->
            ComposeScreen.views(detail.window.decorView).first { it is TextView && it.isShown && ComposeScreen.viewText(it).startsWith(text) }.getLocationInWindow(location)
        }[1]
        assertTrue(viewWithText(detail, "Grille 1")!!.height > 0)
        // The grid's name and its price lie side by side, not one over the other.
        val name = viewWithText(detail, "Grille 1")!!
        assertTrue(ComposeScreen.apart(listOf(name, viewWithText(name.parent as View, "2,20 €")!!)))
        assertTrue(top("En cours") < top("1 grille jouée"))
        assertTrue(top("Mise par semaine : 6,60 €") < top("RÉSILIER"))

        // "Résilier" asks for confirmation in the termination dialog.
        clickableOf(viewWithText(detail, "RÉSILIER")!!).performClick()
        driver.settle(10000) { (detail.supportFragmentManager.findFragmentByTag("HistoryDetailsTerminated") as DialogFragment?)?.dialog?.isShowing == true }
        val dialog = detail.supportFragmentManager.findFragmentByTag("HistoryDetailsTerminated") as DialogFragment
        val dialogView = dialog.requireDialog().window!!.decorView
        val asked = ComposeScreen.screenTexts(dialogView, compose = false)
        assertTrue(asked.toString(), asked.containsAll(listOf("Résiliation de mon ABO+", "Annuler", "Résilier")))

        // Its confirmation terminates the subscription on the server; the detail then closes.
        val requests = ByteArrayOutputStream()
        val err = System.err
        System.setErr(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) { err.write(b); requests.write(b) }
            override fun write(b: ByteArray, off: Int, len: Int) { err.write(b, off, len); requests.write(b, off, len) }
        }, true))
        shadowOf(app).clearNextStartedActivities()
        viewWithText(dialogView, "Résilier")!!.performClick()
        driver.settle(15000) { detail.isFinishing }
        System.setErr(err)
        assertTrue(requests.toString(), requests.toString().contains(
            "DELETE /api/usr/players/10000001/subscriptions/700001 -> 200 DELETE/api/usr/players/10000001/subscriptions/700001.json"))
        assertTrue(dialog.isRemoving || !dialog.isAdded)
        assertTrue(detail.isFinishing)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    @Config(qualifiers = "w411dp-h1600dp-mdpi")
    fun `a player with three subscriptions sees all three rows and the inactive ones' title at once`() {
        val server = StartDriver.startStandInServer(StartDriver.standInData("subscriptions-three"))
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        driver.run { index, activity -> if (index == 1) started = activity }
        LoginPageHelper.signIn(driver, started!!, server.baseUrl)

        val intent = JalvaRelIntents.createJalvaRelIntent(driver.application).toIntent()
        val list = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        driver.settle(15000) { "Mise par tirage : 2,20 €" in ComposeScreen.screenTexts(list) }
        // Each row as tall as its content: the two ongoing ones, « Inactifs » and the closed one all
        // lie within the list, with no scrolling.
        val listBox = ComposeScreen.box(ComposeScreen.viewOf<RecyclerView>(list.window.decorView)!!)
        val rows = listOf("Mise par tirage : 2,20 €", "Mise par tirage : 6,60 €", "Inactifs", "Mise par tirage : 4,40 €")
        assertEquals(rows, rows.filter { text -> viewWithText(list, text)?.let { listBox.contains(ComposeScreen.box(it)) } == true })
        assertTrue(!list.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a player with a EuroDreams subscription sees it beside their Loto ones`() {
        val server = StartDriver.startStandInServer(StartDriver.standInData("subscriptions-eurodreams"))
        val driver = StartDriver(maxScreens = 2)
        var started: Activity? = null
        driver.run { index, activity -> if (index == 1) started = activity }
        LoginPageHelper.signIn(driver, started!!, server.baseUrl)

        val intent = JalvaRelIntents.createJalvaRelIntent(driver.application).toIntent()
        val list = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        driver.settle(15000) { "Mise par tirage : 2,20 €" in ComposeScreen.screenTexts(list) }
        // EuroDreams subscriptions are on, its draw velsaza is not: its subscription comes from the
        // same listing as Loto's and shows with them.
        val texts = ComposeScreen.screenTexts(list)
        assertTrue(texts.toString(), texts.containsAll(listOf("Loto", "EuroDreams", "Mise par tirage : 2,20 €", "Mise par tirage : 2,50 €")))
        assertTrue(!list.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a failed subscriptions listing ends the loading`() {
        // Subscriptions are switched off (Remote Config): the history reports its error.
        val data = StartDriver.standInData()
        File(data, "GET/firebase/remote-config.json").let { it.writeText(JSONObject(it.readText()).put("ff_loto_isJalvaRelEnabled", "false").toString()) }
        StartDriver.startStandInServer(data)
        val driver = StartDriver(maxScreens = 2)
        driver.run()

        val intent = JalvaRelIntents.createJalvaRelIntent(driver.application).toIntent()
        val list = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        val loading = list.findViewById<View>(list.resources.getIdentifier("loading_component", "id", list.packageName))!!
        driver.settle(15000) { loading.visibility == View.GONE }
        assertEquals(View.GONE, loading.visibility)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
