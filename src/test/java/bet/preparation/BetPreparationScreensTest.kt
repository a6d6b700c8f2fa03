package bet.preparation

import android.app.Activity
import android.content.Context
import android.content.Intent
import account.LoginPageHelper
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import app.bet.navigation.BetRoutingIntents
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.bet.grid4.BetPreparationState
import app.calrorix.CalroRixViewModel
import app.calrorix.ui.CalroRixState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import screens.ComposeScreen
import start.AppStartRunner
import start.StartDriver

/**
 * The new (Compose) draw-game bet journey: with Keno's 2025 formula switched on (a switch a tester
 * sets on the device, read from the stored feature values), the bet routing opens the preparation
 * screen, which loads Keno's bet configuration from the stand-in; the numbers the user picks are
 * priced by the chosen stake, validated into the recap, whose validation goes on to the bet
 * confirmation, which asks a signed-out player to sign in; once signed in, it checks the session,
 * the player's limits and balance on the stand-in, creates the bet and shows it validated.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Tall enough for the whole preparation list to be laid out (a lazy list composes what it shows).
@Config(qualifiers = "w411dp-h2600dp-mdpi")
class BetPreparationScreensTest {

    private fun open(driver: StartDriver, intent: Intent): Activity = openStep(intent).get()

    private fun openStep(intent: Intent): ActivityController<out Activity> {
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val step = Robolectric.buildActivity(type, intent).create()
        if (!step.get().isFinishing) step.start().postCreate(null).resume().visible()
        return step
    }

    /** What the screen shows, empty until its content is laid out. */
    private fun texts(activity: Activity): List<String> =
        runCatching { ComposeScreen.texts(activity) }.getOrDefault(emptyList())

    /** The screen's view model, the one it shows. */
    private inline fun <reified T : ViewModel> viewModel(activity: Activity): T =
        ViewModelProvider(activity as ViewModelStoreOwner)[T::class.java]

    /** The numbers that the preparation's grid holds as picked. */
    private fun picked(preparation: Activity): List<String> =
        (viewModel<BetPreparationViewModel>(preparation).viewStateFlow.value as? BetPreparationState.Success)?.uiModel?.selectedBalls.orEmpty()


    @Test
    fun `Keno's preparation prices the picked numbers, the recap shows them and confirming asks to sign in, then pays the bet`() {
        val server = StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        // A phone without biometrics: the sign-in ends without offering to keep the credentials.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java))
            .setCanAuthenticate(false)
        app.getSharedPreferences("CatalogConfigurationSharedPrefKey", Context.MODE_PRIVATE).edit()
            .putBoolean("ff_keno_is2025Enabled", true).putLong("ff_keno_is2025Enabled_long", 1000L).commit()
        shadowOf(app).clearNextStartedActivities()

        // Home's Keno tile goes through the routing screen, which now picks the preparation screen.
        val routing = open(driver, BetRoutingIntents.createIntent(app, KNGameTypeEnum.KENO).toIntent())
        assertTrue(routing.isFinishing)
        val preparationIntent = driver.nextStarted()!!
        assertEquals("fr.taltanix.bet.preparation.ui.BetPreparationActivity", preparationIntent.component?.className)
        val preparation = open(driver, preparationIntent)
        driver.settle(10000) { texts(preparation).contains("70") }
        val shown = texts(preparation)
        assertTrue(shown.toString(), shown.containsAll(listOf("Votre mise", "2 €", "10 €", "Choisissez de 2 à 10 numéros", "1", "70")))

        for (number in listOf("3", "7", "12", "25", "40")) {
            ComposeScreen.click(preparation, number)
            driver.settle(10000) { number in picked(preparation) }
        }
        ComposeScreen.click(preparation, "5 €")
        driver.settle(10000) { texts(preparation).let { it.getOrNull(it.indexOf("Mise totale") + 1) == "5 €" } }
        val picked = texts(preparation)
        assertEquals(picked.toString(), "5 €", picked[picked.indexOf("Mise totale") + 1])
        // The grid's « Multiplicateur » option adds its price, 1 € (the catalog's), to the total.
        ComposeScreen.click(ComposeScreen.switchAfter(preparation, "Option Multiplicateur"))
        driver.settle(10000) { texts(preparation).let { it.getOrNull(it.indexOf("Mise totale") + 1) == "6 €" } }
        val withOption = texts(preparation)
        assertEquals(withOption.toString(), "6 €", withOption[withOption.indexOf("Mise totale") + 1])

        ComposeScreen.click(preparation, "Valider")
        val recapIntent = driver.nextStarted()!!
        assertEquals("fr.taltanix.bet.recap.ui.BetRecapActivity", recapIntent.component?.className)
        val recap = open(driver, recapIntent)
        driver.settle(10000) { texts(recap).contains("Mise totale") }
        val lines = texts(recap).filter { it.isNotEmpty() }
        assertTrue(lines.toString(), lines.containsAll(listOf("Grille n° 1", "3", "7", "12", "25", "40", "Keno | 1 grille")))
        assertEquals(lines.toString(), "6,00 €", lines[lines.indexOf("Mise totale") + 1])

        ComposeScreen.click(recap, "Valider")
        val confirmIntent = driver.nextStarted()!!
        assertEquals("fr.taltanix.bet.confirm.ui.CaldaRioActivity", confirmIntent.component?.className)
        val confirmStep = openStep(confirmIntent)
        val confirm = confirmStep.get()
        driver.settle(10000) { shadowOf(app).peekNextStartedActivity() != null }
        // The bet is being recorded, and the signed-out player is sent to sign in.
        assertTrue(texts(confirm).toString(), texts(confirm).contains("Validation en cours"))
        val login = shadowOf(app).nextStartedActivity!!
        assertEquals(AuthActivity::class.java.name, login.component?.className)

        // The player signs in on the login page; the confirmation then checks the session, the
        // player's limits and balance on the stand-in, creates the bet and shows it recorded.
        confirmStep.pause()
        val authStep = Robolectric.buildActivity(AuthActivity::class.java, login).setup()
        val auth = authStep.get()
        confirmStep.stop()
        driver.settle(10000) { LoginPageHelper.webViewIn(auth.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = LoginPageHelper.webViewIn(auth.window.decorView)!!
        val page = LoginPageHelper(server.baseUrl) { driver.settle(1500) }
        page.open(webView)
        page.signIn(webView)
        driver.settle(15000) { auth.isFinishing }
        assertTrue(auth.isFinishing)
        // The sign-in screen closes and the confirmation comes back to the front.
        authStep.pause()
        confirmStep.restart().resume()
        authStep.stop().destroy()
        driver.settle(20000) { page.answer(webView); texts(confirm).containsAll(listOf("Prise de jeu validée", "Terminer")) }
        val paid = texts(confirm)
        assertTrue(paid.toString(), paid.containsAll(listOf("Prise de jeu validée", "Terminer", "Mes jeux")))

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a grid's edit action in the preparation's grid cards opens the grid editor, whose validated numbers replace the grid's`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        app.getSharedPreferences("CatalogConfigurationSharedPrefKey", Context.MODE_PRIVATE).edit()
            .putBoolean("ff_keno_is2025Enabled", true).putLong("ff_keno_is2025Enabled_long", 1000L).commit()
        shadowOf(app).clearNextStartedActivities()
        open(driver, BetRoutingIntents.createIntent(app, KNGameTypeEnum.KENO).toIntent())
        val preparation = open(driver, driver.nextStarted()!!)
        driver.settle(10000) { texts(preparation).contains("70") }
        for (number in listOf("3", "7", "12", "25", "40")) {
            ComposeScreen.click(preparation, number)
            driver.settle(10000) { number in picked(preparation) }
        }

        // A second grid: the first one then shows as a card above the numbers, whose edit action
        // opens the grid editor on it; the edited grid comes back into the bet and its card.
        ComposeScreen.click(preparation, "Ajouter une grille")
        val edit = { ComposeScreen.nodes(preparation).firstOrNull {
            it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Edition") == true && ComposeScreen.isClickable(it)
        } }
        driver.settle(10000) { edit() != null }
        ComposeScreen.click(edit()!!)
        val editorIntent = driver.nextStarted()!!
        assertEquals("fr.taltanix.bet.calrorix.ui.CalroRixActivity", editorIntent.component?.className)
        val editor = open(driver, editorIntent)
        driver.settle(10000) { texts(editor).contains("70") }
        assertTrue(texts(editor).toString(), texts(editor).containsAll(listOf("Grille 1", "Valider")))
        val edited = { (viewModel<CalroRixViewModel>(editor).state.value as? CalroRixState.Success)?.uiModel?.selectedBalls.orEmpty() }
        ComposeScreen.click(editor, "40")
        driver.settle(10000) { "40" !in edited() }
        ComposeScreen.click(editor, "50")
        driver.settle(10000) { "50" in edited() }
        ComposeScreen.click(editor, "Valider")
        driver.settle(10000) { editor.isFinishing }
        assertTrue(editor.isFinishing)
        shadowOf(preparation).receiveResult(editorIntent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        val card = { texts(preparation).dropWhile { it != "Grille n° 1" }.takeWhile { it != "Grille 2" } }
        driver.settle(10000) { card().containsAll(listOf("3", "7", "12", "25", "50")) && "40" !in card() }
        assertTrue(card().toString(), card().containsAll(listOf("3", "7", "12", "25", "50")) && "40" !in card())

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `a grid added to the preparation starts empty, with every number shown free to pick`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        app.getSharedPreferences("CatalogConfigurationSharedPrefKey", Context.MODE_PRIVATE).edit()
            .putBoolean("ff_keno_is2025Enabled", true).putLong("ff_keno_is2025Enabled_long", 1000L).commit()
        shadowOf(app).clearNextStartedActivities()
        open(driver, BetRoutingIntents.createIntent(app, KNGameTypeEnum.KENO).toIntent())
        val preparation = open(driver, driver.nextStarted()!!)
        driver.settle(10000) { texts(preparation).contains("70") }
        for (number in listOf("3", "7", "12", "25", "40")) {
            ComposeScreen.click(preparation, number)
            driver.settle(10000) { number in picked(preparation) }
        }

        ComposeScreen.click(preparation, "Ajouter une grille")
        driver.settle(10000) { picked(preparation).isEmpty() }
        val balls = (viewModel<BetPreparationViewModel>(preparation).viewStateFlow.value as BetPreparationState.Success).uiModel.balls
        assertEquals(70, balls.size)
        // None of the new grid's numbers shows as picked or greyed out.
        assertEquals(0, balls.count { !it.enabled || it.selected })
        ComposeScreen.click(preparation, "8")
        driver.settle(10000) { "8" in picked(preparation) }
        assertEquals(listOf("8"), picked(preparation))

        assertTrue(!preparation.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
