package tickets

import android.app.Activity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ralbevo.launch.IllikoGameActivityFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import start.AppStartRunner
import start.StartDriver

/**
 * An instant game's screen, opened with the intent of the app's factory: its close button is sized
 * to the screen, and leaving asks for confirmation first.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InstantGameScreenTest {

    @Test
    fun `an instant game opens full screen and asks before it is left`() {
        // Robolectric gives an activity the application's own context unless told to make an
        // activity context, as Android does; the game screen reads its display from it.
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            playAndLeave()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    private fun playAndLeave() {
        val server = StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()

        val intent = IllikoGameActivityFactory.createActivity(driver.application, server.baseUrl + "/games/instant").intent
        val game = Robolectric.buildActivity(
            Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent,
        ).setup().get()
        driver.settle(2000)

        val close = game.findViewById<android.view.View>(game.resources.getIdentifier("button", "id", game.packageName))!!
        val params = close.layoutParams as ConstraintLayout.LayoutParams
        assertTrue("the close button was not sized: ${params.width}", params.width > 0 && params.width == params.height)

        @Suppress("DEPRECATION") game.onBackPressed()
        driver.settle(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("no confirmation shown", dialog?.isShowing == true)
        assertEquals(
            "Voulez-vous vraiment quitter la partie ?",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString(),
        )
        assertFalse("the game closed without confirmation", game.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
