package results

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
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
import start.AppStartRunner
import start.StartDriver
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
        val found = mutableListOf<Pair<List<String>, SemanticsNode>>()
        fun texts(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
        fun visit(node: SemanticsNode) {
            if (node.config.contains(SemanticsActions.OnClick)) found += texts(node) to node
            node.children.forEach(::visit)
        }
        fun walk(view: View) {
            if (view is ViewRootForTest) visit(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    private fun texts(root: View): List<String> {
        val found = mutableListOf<String>()
        fun visit(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
            node.children.forEach(::visit)
        }
        fun walk(view: View) {
            if (view is ViewRootForTest) visit(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    private fun open(driver: StartDriver, intent: Intent): Activity {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        driver.settle(5000)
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
        cards.first().second.config[SemanticsActions.OnClick].action!!.invoke()
        driver.settle(1000)
        val details = shadowOf(driver.application).nextStartedActivity
        assertEquals("fr.taltanix.apps.maitre.result.details.views.DrawResultDetailsActivity", details.component!!.className)
        val detailTexts = texts(open(driver, details).window.decorView)
        // The second draw's numbers and the prize of 5 good numbers (100 000 €, 2 winners).
        assertTrue(detailTexts.toString(), detailTexts.containsAll(listOf("Second tirage", "2", "9", "18", "27", "45")))
        val fiveGood = detailTexts.indexOf("100 000,00 €")
        assertTrue(detailTexts.toString(), fiveGood > 0 && detailTexts[fiveGood - 1] == "2")

        // The see-more card opens the game's past results. The stand-in has one page of them: the
        // list ends on the older Loto draw (the page after it fails, and the list scrolls to it).
        val history = open(
            driver,
            DrawResultsHistoryIntentFactory.createDrawResultsHistoryIntent(driver.application, MainDrawGameType.LOTO).toIntent(),
        )
        val pastDraws = clickables(history.window.decorView).map { it.first }
        assertTrue(pastDraws.toString(), pastDraws.any { it.containsAll(listOf("4", "15", "19", "28", "47")) })

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
