/*
 * Opens the receipts list, the manual ticket-number input, the scan screen and the vouchers list
 * in a started app, and checks what each one shows. Most tests take the intent from the app's
 * navigator and load the class its component names. Robolectric's buildActivity(...).setup() then
 * brings that activity up to resumed. Each test calls startApp, waits on the driver's settle for
 * an expected text or state, and reads the screen's texts through ComposeScreen. Each test ends by
 * asserting that AppStartRunner recorded no crash.
 */
package tickets

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.ticket.navigation.BavListNavigator
import app.ticket.navigation.BraleVoNavigator
import app.ticket.navigation.ReceiptsListNavigator
import fr.taltanix.apps.maitre.ticket.receipts.scan.view.ReceiptsManualInputActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import receipt.preview.sheet.ReceiptPreviewBottomSheet
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver

/**
 * The receipt and voucher screens, each opened after the app has started, with the intent that
 * the app's own navigators build.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReceiptScreensTest {

    /**
     * The server is started before the driver runs. Every test calls this first and opens its
     * screen only afterwards.
     */
    private fun startApp(): StartDriver {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        return driver
    }

    @Test
    fun `the receipts list tells that it shows the receipts scanned on this device`() {
        val driver = startApp()
        // The !! fails the test if the navigator's intent names no component, and asSubclass
        // throws if the named class is not an AppCompatActivity.
        val intent = ReceiptsListNavigator.buildActivity(driver.application).intent
        val activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java), intent,
        ).setup().get()
        // Waits only on the notice's first words; the assertions below then require the full
        // sentence and the title.
        driver.settle(15000) { ComposeScreen.screenTexts(activity).any { it.startsWith("Seuls les reçus scannés") } }

        val texts = ComposeScreen.screenTexts(activity)
        // The whole list of texts is the failure message, so a failing assertion prints everything
        // the screen showed.
        assertTrue(texts.toString(), texts.contains("Seuls les reçus scannés sur cet appareil sont affichés."))
        assertTrue(texts.toString(), texts.contains("Mes reçus scannés"))
        // Comparing with an empty list, rather than asserting emptiness, makes a failure print the
        // recorded crashes.
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a typed ticket number is validated only at its full length and then checked`() {
        val driver = startApp()
        val activity = Robolectric.buildActivity(
            ReceiptsManualInputActivity::class.java,
            ReceiptsManualInputActivity.createIntent(driver.application),
        ).setup().get()
        driver.settle(1000)
        val root = activity.window.decorView
        // Both views are looked up by resource name through id(); the !! fails here if the layout
        // lacks either one.
        val input = root.findViewById<EditText>(id(activity, "receiptsManualInputText"))!!
        val validate = root.findViewById<View>(id(activity, "receiptsManualInputValidate"))!!

        // Sixteen digits, one short of the seventeen that the next step shows the button
        // accepting.
        input.setText("1234567890123456")
        driver.settle(1000)
        // A plain settle with no condition comes first, because the expected state is the button
        // staying disabled, which no condition could wait for.
        assertFalse("16 digits must not be accepted", validate.isEnabled)

        // 17 digits, whose last two give no known game.
        input.setText("12345678901234599")
        // Waits with a condition, since the button may turn enabled only some time after the text
        // is set.
        driver.settle(10000) { validate.isEnabled }
        assertTrue("17 digits must be accepted", validate.isEnabled)

        validate.performClick()
        // The wait accepts any fragment under the ReceiptBottomSheet tag; the assertion then
        // requires it to be a ReceiptPreviewBottomSheet.
        driver.settle(10000) { activity.supportFragmentManager.findFragmentByTag("ReceiptBottomSheet") != null }
        assertTrue(
            "the receipt's preview (its error) is not shown",
            activity.supportFragmentManager.findFragmentByTag("ReceiptBottomSheet") is ReceiptPreviewBottomSheet,
        )
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the scan screen first asks for the camera`() {
        val driver = startApp()
        // The camera permission is not granted here, so the screen opens on its request for it.
        val intent = BraleVoNavigator.buildActivity(driver.application).intent
        val activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java), intent,
        ).setup().get()
        driver.settle(15000) { "Autorisez l’accès à l’appareil photo" in ComposeScreen.screenTexts(activity) }

        val texts = ComposeScreen.screenTexts(activity)
        assertTrue(texts.toString(), texts.contains("Autorisez l’accès à l’appareil photo"))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the camera allowed at the scan screen's request opens the scan`() {
        val driver = startApp()
        val intent = BraleVoNavigator.buildActivity(driver.application).intent
        val screen = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java), intent,
        ).setup()
        val activity = screen.get()
        driver.settle(15000) { "Autoriser" in ComposeScreen.screenTexts(activity) }
        // The click makes the activity request a permission, which Robolectric records as
        // lastRequestedPermission; the !! below fails if no request was made.
        ComposeScreen.viewWithText(activity, "Autoriser")!!.performClick()
        // Android's prompt covers the screen; the user allows the camera and the screen comes back.
        val asked = shadowOf(activity).lastRequestedPermission!!
        screen.pause()
        shadowOf(driver.application).grantPermissions(Manifest.permission.CAMERA)
        // A zero-filled IntArray reports each requested permission as
        // PackageManager.PERMISSION_GRANTED, which is 0. This matches the camera permission just
        // granted on the application.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        screen.resume()
        driver.settle(15000) { "Scanner un reçu" in ComposeScreen.screenTexts(activity) }

        // After the grant, the screen must still be open and show the scan title.
        assertFalse(activity.isFinishing)
        assertTrue(ComposeScreen.screenTexts(activity).toString(), "Scanner un reçu" in ComposeScreen.screenTexts(activity))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `with the camera allowed the scan screen opens and asks CameraX for its cameras`() {
        val driver = startApp()
        // Granting the camera before the activity is built lets the screen open on the scan
        // itself, with no request.
        shadowOf(driver.application).grantPermissions(Manifest.permission.CAMERA)
        val intent = BraleVoNavigator.buildActivity(driver.application).intent
        val activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(AppCompatActivity::class.java), intent,
        ).setup().get()
        driver.settle(15000) { "Scanner un reçu" in ComposeScreen.screenTexts(activity) }

        // Its view model asked CameraX (its camera2 implementation) for the camera provider, which
        // this host gives with no camera.
        assertTrue(ComposeScreen.screenTexts(activity).toString(), "Scanner un reçu" in ComposeScreen.screenTexts(activity))
        // isFinishing stays false, so the screen did not close itself when no camera was
        // available.
        assertFalse(activity.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the vouchers list offers to add a voucher when there is none`() {
        val driver = startApp()
        val intent = BavListNavigator.buildActivity(driver.application).intent
        // The class is cast only to Activity, so the vouchers list need not be an
        // AppCompatActivity.
        val activity = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent,
        ).setup().get()
        // Waits on the add action, which an empty list offers; the title is checked after it.
        driver.settle(15000) { ComposeScreen.screenTexts(activity).contains("Ajouter un bon à valoir") }

        val texts = ComposeScreen.screenTexts(activity)
        assertTrue(texts.toString(), texts.contains("Mes bons à valoir"))
        assertTrue(texts.toString(), texts.contains("Ajouter un bon à valoir"))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    /**
     * getIdentifier returns 0 for a name with no id, and the callers' !! then fails the test at
     * the lookup.
     */
    private fun id(activity: AppCompatActivity, name: String) =
        activity.resources.getIdentifier(name, "id", activity.packageName)
}
