package results

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver
import telberex.DrawResultDetailsIntentFactory
import telberex.DrawResultsHistoryIntentFactory

/**
 * The results tab of home, a draw's details and the past results of a game, on the stand-in's draw
 * results (stubs/server/data/GET/api/draw-info/results).
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DrawResultsScreensTest {

    /** The Compose nodes of a view tree that answer a click, each with the texts it holds. */
    private fun clickables(root: View): List<Pair<List<String>, SemanticsNode>> {
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        return ComposeScreen.allNodes(root).filter { SemanticsActions.OnClick in it.config }.map { texts(it) to it }
    }

    /** Brings row [index] of the first Compose list of a view tree into view, as a user's swipe does. */
    private fun scrollTo(root: View, index: Int) {
        runCatching { ComposeScreen.allNodes(root).first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) }
    }

    /** Opens the screen and waits until it shows what [shows] tells. */
    private fun open(driver: StartDriver, intent: Intent, shows: (Activity) -> Boolean): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        driver.settle(20000) { shows(activity) }
        return activity
    }

    @Test
    fun `the results tab shows the latest draws, a draw's details and a game's past results`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        val home = driver.run() as FragmentActivity
        shadowOf(driver.application).clearNextStartedActivities()

        // The bottom bar's results tab.
        home.findViewById<View>(app.feature.R.id.menu_results)!!.performClick()
        val tab = { home.supportFragmentManager.findFragmentByTag("home-RESULTS")?.view }
        driver.settle(20000) { tab()?.let { view -> clickables(view).size >= 2 } == true }
        val cards = clickables(tab()!!)
        // The Loto section first: the latest draw, with its numbers and lucky number, then the
        // one before.
        assertEquals(listOf("7", "12", "23", "34", "41", "3"), cards[0].first.drop(1).take(6))
        assertEquals(listOf("4", "15", "19", "28", "47", "8"), cards[1].first.drop(1).take(6))

        // A card opens that draw's details.
        shadowOf(driver.application).clearNextStartedActivities()
        cards.first().second.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle(10000) { shadowOf(driver.application).peekNextStartedActivity() != null }
        val details = shadowOf(driver.application).nextStartedActivity
        assertEquals("fr.taltanix.apps.maitre.result.details.views.DrawResultDetailsActivity", details.component!!.className)
        val detailTexts = ComposeScreen.screenTexts(open(driver, details) { "100 000,00 €" in ComposeScreen.screenTexts(it) })
        // The second draw's numbers and the prize of 5 good numbers (100 000 €, 2 winners).
        assertTrue(detailTexts.toString(), detailTexts.containsAll(listOf("Second tirage", "2", "9", "18", "27", "45")))
        val fiveGood = detailTexts.indexOf("100 000,00 €")
        assertTrue(detailTexts.toString(), fiveGood > 0 && detailTexts[fiveGood - 1] == "2")

        // The see-more card opens the game's past results. The stand-in has two pages of them (its
        // page count header says so): the list goes on past the first page to the older draws of
        // the second one, and ends there, with no error row.
        val history = open(
            driver,
            DrawResultsHistoryIntentFactory.createDrawResultsHistoryIntent(driver.application, MainDrawGameType.LOTO).toIntent(),
        ) { activity -> clickables(activity.window.decorView).any { it.first.containsAll(listOf("7", "12", "23", "34", "41")) } }
        // The user scrolls down the list to its end; the last draw shown asks for the next page.
        val pastDraws = mutableListOf<List<String>>()
        for (row in 1..5) {
            pastDraws += clickables(history.window.decorView).map { it.first }
            scrollTo(history.window.decorView, row)
            driver.settle(1000)
        }
        driver.settle(20000) {
            pastDraws += clickables(history.window.decorView).map { it.first }
            pastDraws.any { it.containsAll(listOf("6", "13", "21", "39", "48")) }
        }
        assertTrue(pastDraws.toString(), pastDraws.any { it.containsAll(listOf("4", "15", "19", "28", "47")) })
        assertTrue(pastDraws.toString(), pastDraws.any { it.containsAll(listOf("6", "13", "21", "39", "48")) })
        assertTrue("Réessayer" !in ComposeScreen.screenTexts(history))

        // Further down the tab, Keno's cards are titled by their time of day, then the date, once.
        scrollTo(tab()!!, 2)
        driver.settle(20000) { ComposeScreen.screenTexts(tab()!!).any { it.startsWith("Tirage du soir ") } }
        val keno = ComposeScreen.screenTexts(tab()!!)
        assertTrue(keno.toString(), keno.any { it.startsWith("Tirage du soir ") } && keno.none { "Tirage du Tirage" in it })
        // Its card and its details give the multiplier once (« Multiplicateur x2 »), and the details
        // show the prize table of the draw's prize levels (10 of 10: 2 000 000 €), not the no-share text.
        val evening = clickables(tab()!!).first { (texts, _) -> texts.any { it.startsWith("Tirage du soir ") } }
        assertTrue(evening.first.toString(), "Multiplicateur x2" in evening.first)
        shadowOf(driver.application).clearNextStartedActivities()
        evening.second.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle(10000) { shadowOf(driver.application).peekNextStartedActivity() != null }
        val kenoDetails = open(driver, shadowOf(driver.application).nextStartedActivity) { "Parts" in ComposeScreen.screenTexts(it) }
        val kenoTexts = ComposeScreen.screenTexts(kenoDetails)
        assertTrue(kenoTexts.toString(), "Multiplicateur x2" in kenoTexts && "2 000 000,00 €" in kenoTexts)
        assertTrue(kenoTexts.toString(), "Aucune part disponible pour le moment" !in kenoTexts && !kenoDetails.isFinishing)
        // EuroMillions' and EuroDreams' details show their prize tables too.
        for ((type, id, prize) in listOf(
            Triple(MainDrawGameType.EUROMILLIONS, "euml-result-1", "17 000 000,00 €"),
            Triple(MainDrawGameType.EURODREAMS, "edms-result-1", "20 000 € par mois pendant 30 ans"),
        )) {
            val intent = DrawResultDetailsIntentFactory.createDrawResultDetailsIntent(driver.application, type, id).toIntent()
            val texts = ComposeScreen.screenTexts(open(driver, intent) { "Parts" in ComposeScreen.screenTexts(it) })
            assertTrue(texts.toString(), prize in texts && "Aucune part disponible pour le moment" !in texts)
        }

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
