/*
 * Types a receipt code into the manual input screen and follows the voucher it finds into the
 * vouchers list, the voucher's detail and the preview's help screen. A separate test checks the
 * ticket shape of a voucher card. The class runs with native graphics, so the driver's screenshot
 * really draws each window. Texts and semantics nodes are read through ComposeScreen. A click that
 * starts an activity is caught from the starting activity's queue, and its intent is built into
 * the next activity with Robolectric. The screen tests end by asserting no crash; the shape test
 * does not start the app.
 */
package tickets

import android.app.Activity
import android.graphics.Region
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import app.ticket.navigation.BavListNavigator
import fr.taltanix.apps.maitre.ticket.receipts.scan.view.ReceiptsManualInputActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import receipt.ui.TicketNotchShape
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver

/**
 * A voucher typed in by its receipt code is kept on the device: the vouchers list (as the
 * "vouchers" deep link opens it) shows it, and its card opens its detail, refreshed from the server.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VoucherScreensTest {

    @Test
    fun `a typed voucher is kept in the vouchers list and opens its detail`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application

        val input = Robolectric.buildActivity(
            ReceiptsManualInputActivity::class.java, ReceiptsManualInputActivity.createIntent(app),
        ).setup().get()
        driver.settle(1000)
        val root = input.window.decorView
        // A 17-digit code, the length the validate button needs before it turns enabled.
        root.findViewById<EditText>(app.resources.getIdentifier("receiptsManualInputText", "id", app.packageName))!!
            .setText("41200000000770512")
        val validate = root.findViewById<View>(app.resources.getIdentifier("receiptsManualInputValidate", "id", app.packageName))!!
        driver.settle(10000) { validate.isEnabled }
        validate.performClick()
        // The preview sheet appearing shows the code was checked; the list opened next is expected
        // to hold the voucher it found.
        driver.settle(10000) { input.supportFragmentManager.findFragmentByTag("ReceiptBottomSheet") != null }

        val listIntent = BavListNavigator.buildActivity(app).intent
        val list = Robolectric.buildActivity(
            Class.forName(listIntent.component!!.className).asSubclass(Activity::class.java), listIntent,
        ).setup().get()
        // The window is drawn, as a screen draws it, so that the list's lazy grid lays its items out.
        driver.settle(20000) { driver.screenshot(list, java.io.File("target/bavlist.png")); "Disponible" in ComposeScreen.screenTexts(list) }
        val listed = ComposeScreen.screenTexts(list)
        // The made-up Loto voucher of the stand-in, available, with its amount.
        assertTrue(listed.toString(), listed.containsAll(listOf("Mes bons à valoir", "Disponible", "2,20 €")))
        // The voucher's card, under the header of the available vouchers, opens its detail.
        val header = ComposeScreen.nodes(list).first { ComposeScreen.text(it) == "Disponible" }
        // The card is the first clickable node whose top is at or below the header's bottom. In
        // node order, that is the first card under Disponible.
        val card = ComposeScreen.nodes(list).first { ComposeScreen.isClickable(it) && it.boundsInRoot.top >= header.boundsInRoot.bottom }
        // Cleared on the list's own shadow, so the intent read after the click is the one the card
        // started.
        shadowOf(list).clearNextStartedActivities()
        ComposeScreen.click(card)
        driver.settle(10000) { shadowOf(list).peekNextStartedActivity() != null }
        val detailIntent = shadowOf(list).nextStartedActivity
        val detail = Robolectric.buildActivity(
            Class.forName(detailIntent.component!!.className).asSubclass(Activity::class.java), detailIntent,
        ).setup().get()
        // Also writes a screenshot, to target/bavdetail.png, on each check while waiting for the
        // amount.
        driver.settle(20000) { driver.screenshot(detail, java.io.File("target/bavdetail.png")); "2,20 €" in ComposeScreen.screenTexts(detail) }
        val shown = ComposeScreen.screenTexts(detail)
        // Its number, state, amount and usage criterion, as the refreshed voucher gives them.
        assertTrue(shown.toString(), shown.containsAll(listOf("7705000012", "Disponible", "2,20 €", "Valable sur une grille Loto en point de vente")))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a voucher's ticket card is filled but for its two side notches`() {
        // The detail's shape, on a 300 px card: its notches sit at a third of its height.
        val outline = TicketNotchShape(16.dp, CornerSize(10.dp)).createOutline(Size(300f, 300f), LayoutDirection.Ltr, Density(1f))
        // The cast throws unless the shape gives an Outline.Generic. Its path becomes a Region
        // clipped to the card's 300 by 300 bounds, whose contains answers for a single pixel.
        val card = Region().apply { setPath((outline as Outline.Generic).path.asAndroidPath(), Region(0, 0, 300, 300)) }
        assertTrue("the middle of the card is not filled", card.contains(150, 150))
        // (4, 100) lies 4 px from the left edge at the notch's height, inside the 16 px notch, so
        // it must fall outside the filled region.
        assertFalse("the left notch is filled", card.contains(4, 100))
    }

    @Test
    fun `a typed receipt with a voucher shows it in its preview, whose help opens the voucher help`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        val input = Robolectric.buildActivity(
            ReceiptsManualInputActivity::class.java, ReceiptsManualInputActivity.createIntent(app),
        ).setup().get()
        driver.settle(1000)
        val root = input.window.decorView
        root.findViewById<EditText>(app.resources.getIdentifier("receiptsManualInputText", "id", app.packageName))!!
            .setText("41200000000770512")
        val validate = root.findViewById<View>(app.resources.getIdentifier("receiptsManualInputValidate", "id", app.packageName))!!
        driver.settle(2000) { validate.isEnabled }
        validate.performClick()
        // The preview's voucher block: its title, then the « ? » icon beside it.
        fun sheet() = (input.supportFragmentManager.findFragmentByTag("ReceiptBottomSheet") as? DialogFragment)?.dialog?.window?.decorView
        // runCatching keeps a failure to read the sheet's texts from breaking the wait, and ==
        // true counts null as not yet.
        driver.settle(15000) { sheet()?.let { runCatching { "Votre bon à valoir" in ComposeScreen.texts(it) }.getOrNull() } == true }
        // Its card: the voucher that the typed code finds (a voucher's code names no game: the receipt is an error).
        val block = ComposeScreen.texts(sheet()!!)
        // startsWith is used because the amount's text may carry more after 2,20 €.
        assertTrue(block.toString(), block.any { it.startsWith("2,20 €") })
        val help = ComposeScreen.nodes(sheet()!!).first {
            // contains looks for that exact string in the description list; == true counts a node
            // with no description as no match.
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Icône point d'interrogation") == true
        }
        ComposeScreen.click(help)
        // Read right after the click with no settle, so the help must be started during the click
        // itself. The intent is taken from the input activity, which hosts the sheet.
        val helpIntent = shadowOf(input).nextStartedActivity!!
        // The !! fails if the started intent names no component.
        assertEquals("fr.taltanix.apps.maitre.ticket.receipts.preview.view.HelpLayerActivity", helpIntent.component!!.className)
        val layer = Robolectric.buildActivity(
            Class.forName(helpIntent.component!!.className).asSubclass(Activity::class.java), helpIntent,
        ).setup().get()
        // Waits for the help's title before reading all of the layer's texts.
        driver.settle(10000) { "Bon à valoir" in ComposeScreen.screenTexts(layer) }
        val shown = ComposeScreen.screenTexts(layer)
        assertTrue(shown.toString(), shown.containsAll(listOf(
            "Bon à valoir",
            "Un bon à valoir vous est remis lorsqu'un gain ou une offre est crédité sous forme de bon.",
            "Rendez-vous dans un point de vente et présentez le code du bon au détaillant.",
            "Voir les conditions d'utilisation des bons à valoir",
        )))
        // An empty list as the expected value makes a failure print the recorded crashes.
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
