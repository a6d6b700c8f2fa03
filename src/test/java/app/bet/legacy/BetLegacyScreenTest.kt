package app.bet.legacy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.bet.navigation.BetLegacyIntents
import app.bet.navigation.BetRecapLauncherNavigator
import bet.detail.model.BetFormat
import components.ComponentIds
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import app.bet.navigation.BetRoutingIntents
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.view.BetLegacyActivity
import fr.taltanix.apps.maitre.bet.view.ClassicBetFragment
import fr.taltanix.apps.maitre.bet.view.HelpLayerBottomSheet
import fr.taltanix.domain.navigation.modules.bet.BetRoutingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import screens.ComposeScreen.apart
import screens.ComposeScreen.screenTexts
import screens.ComposeScreen.viewOf
import screens.ComposeScreen.viewText
import screens.ComposeScreen.views
import screens.ComposeScreen.viewWithText
import start.AppStartRunner
import start.StartDriver
import ui.resources.ViewIds

/**
 * The draw-game bet journey as the user takes it from home: the routing screen opens the classic
 * (legacy) bet screen, which loads the game's next draw and bet configuration from the server
 * stand-in and shows the Loto grid; ticking 5 numbers and a chance number prices one grid, one more
 * number makes a multiple priced by its number of single grids. A quick flash reaches the recap
 * with a flash grid from the stand-in. A first shake opens the shake and flash help; once it is closed,
 * the next shake flashes the grid. The help of the draw days opens its explanation. The app's
 * play-keno link opens the classic Keno bet screen, with its two daily draws to play for.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BetLegacyScreenTest {

    @Test
    fun `the routing opens the classic bet screen, which shows the Loto grid and prices it, and a quick flash reaches the recap`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        shadowOf(app).clearNextStartedActivities()

        // Keno goes through the routing screen (BaseRouting.goToPlay); without the new preparation
        // flag it hands over to the legacy bet screen for the same game, and closes.
        val routing = Robolectric.buildActivity(
            BetRoutingActivity::class.java, BetRoutingIntents.createIntent(app, KNGameTypeEnum.KENO).toIntent()
        ).create().get()
        assertTrue(routing.isFinishing)
        val routed = shadowOf(app).nextStartedActivity
        assertEquals(BetLegacyActivity::class.java.name, routed.component?.className)
        assertEquals("KENO", routed.getStringExtra("fr.taltanix.apps.maitre.bet.view.EXTRA_GAME_TYPE"))

        // Loto is opened as BaseRouting.goToPlay does for the other draw games.
        val intent = BetLegacyIntents.createLegacyIntent(
            app, KNGameTypeEnum.LOTO, KNBetPreferenceEnum.ONLINE, betMode = KNBetModeEnum.CLASSIC
        ).toIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val controller = Robolectric.buildActivity(BetLegacyActivity::class.java, intent).setup()
        val activity = controller.get()
        driver.settle(15000) {
            (activity.findViewById<ViewGroup>(ViewIds.grid)?.childCount ?: 0) > 0
        }
        driver.settle(15000) { "5 MILLIONS D'EUROS" in screenTexts(activity, compose = false) }

        assertTrue(activity.supportFragmentManager.fragments.any { it is ClassicBetFragment })
        // The header shows the next draw's jackpot and its winning codes from the stand-in's announces.
        assertTrue(screenTexts(activity, compose = false).toString(),
            screenTexts(activity, compose = false).containsAll(listOf("5 MILLIONS D'EUROS", "10 codes gagnants de 20 000 € à ce tirage")))
        // The button at the end of the screen names the rules page it opens.
        assertEquals(ViewIds.action_button, viewWithText(activity, "Règles du jeu")?.id)
        // 49 numbers, the separator and 10 chance numbers.
        val grid = activity.findViewById<ViewGroup>(ViewIds.grid)!!
        assertEquals(60, grid.childCount)

        for (ball in listOf(0, 1, 2, 3, 4, 50)) {
            grid.getChildAt(ball).performClick()
            driver.settle(500)
        }
        val total = { viewText(activity.findViewById<TextView>(ViewIds.guidelineFourthText)!!) }
        driver.settle(10000) { total() == "2,20 €" }
        assertEquals("Mise totale", viewText(activity.findViewById<TextView>(ViewIds.guidelineThirdText)!!))
        assertEquals("2,20 €", total())
        // « Mise totale », its amount and the play button lie apart, once laid out.
        val footerApart = { root: Activity ->
            val footer = listOf(ViewIds.guidelineThirdText, ViewIds.guidelineFourthText, ViewIds.guidelineButton).map { root.findViewById<View>(it)!! }
            footer.all { it.height > 0 } && apart(footer)
        }
        driver.settle(5000) { footerApart(activity) }
        assertTrue(footerApart(activity))

        // A sixth number makes a multiple of 6 single grids.
        grid.getChildAt(5).performClick()
        driver.settle(10000) { total() == "13,20 €" }
        assertEquals("13,20 €", total())

        // A quick flash (the home's quick-flash banner) goes through the recap launchers to the
        // legacy recap, with the flash grid from the stand-in priced at one Loto grid.
        controller.pause().stop()
        shadowOf(app).clearNextStartedActivities()
        var next: Intent? = BetRecapLauncherNavigator.buildActivity(app, RenroVan.LOTO, startingPointType = BetFormat.QUICK_FLASH).intent
        val shown = mutableListOf<String>()
        var recap: Activity? = null
        while (next != null && shown.size < 5) {
            val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            val step = Robolectric.buildActivity(type, next).create()
            if (!step.get().isFinishing) step.start().postCreate(null).resume().visible()
            shown += type.simpleName
            recap = step.get()
            if (type.simpleName == "RecapBetActivity") break
            driver.settle(10000) { shadowOf(app).peekNextStartedActivity() != null }
            next = shadowOf(app).nextStartedActivity
        }
        assertEquals(listOf("BetRecapLauncherActivity", "BetRecapRoutingActivity", "RecapLauncherActivity", "RecapBetActivity"), shown)
        driver.settle(15000) { screenTexts(recap!!, compose = false).contains("1 grille jouée") }
        val recapTexts = screenTexts(recap!!, compose = false)
        assertTrue(recapTexts.toString(), recapTexts.containsAll(listOf("1 grille jouée", "Mise totale", "2,20 €", "Valider")))
        driver.settle(5000) { footerApart(recap) }
        assertTrue(footerApart(recap))

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `on the Loto grid a picked number and a picked N° Chance are drawn in other colours than the unpicked ones`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val activity = openLotoGrid(driver)
        val grid = activity.findViewById<ViewGroup>(ViewIds.grid)!!
        // The balls as laid out (a pick re-makes its view at the end of the children): 49 numbers, then 10 N° Chance.
        val balls = { (0 until grid.childCount).map { grid.getChildAt(it) }.filter { it.isClickable }.sortedWith(compareBy({ it.top }, { it.left })) }
        // The number 1 and the first N° Chance, picked by clicks.
        for (ball in listOf(0, 49)) {
            balls()[ball].performClick()
            driver.settle(500)
        }
        driver.settle(10000) { balls()[0].isSelected && balls()[49].isSelected }
        assertTrue(balls()[0].isSelected && balls()[49].isSelected && !activity.isFinishing)
        // A ball's fill: the colour most of its opaque drawn pixels have.
        val fill = { ball: View ->
            val bitmap = Bitmap.createBitmap(ball.width, ball.height, Bitmap.Config.ARGB_8888)
            ball.draw(Canvas(bitmap))
            val pixels = IntArray(ball.width * ball.height).also { bitmap.getPixels(it, 0, ball.width, 0, 0, ball.width, ball.height) }
            pixels.filter { Color.alpha(it) == 255 }.groupingBy { it }.eachCount().maxByOrNull { it.value }!!.key
        }
        // Picked and unpicked number, picked and unpicked N° Chance.
        assertNotEquals(fill(balls()[1]), fill(balls()[0]))
        assertNotEquals(fill(balls()[50]), fill(balls()[49]))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `on the Loto grid the picked numbers are still picked once the screen is recreated, as on a rotation`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val intent = BetLegacyIntents.createLegacyIntent(
            driver.application, KNGameTypeEnum.LOTO, KNBetPreferenceEnum.ONLINE, betMode = KNBetModeEnum.CLASSIC
        ).toIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        var controller = Robolectric.buildActivity(BetLegacyActivity::class.java, intent).setup()
        val grid = { controller.get().findViewById<ViewGroup>(ViewIds.grid) }
        driver.settle(15000) { (grid()?.childCount ?: 0) > 0 }
        val balls = { (0 until grid()!!.childCount).map { grid()!!.getChildAt(it) }.filter { it.isClickable }.sortedWith(compareBy({ it.top }, { it.left })) }
        // The numbers 1 and 2, picked by clicks.
        for (ball in listOf(0, 1)) {
            balls()[ball].performClick()
            driver.settle(500)
        }
        driver.settle(10000) { balls().count { it.isSelected } == 2 }
        assertEquals(2, balls().count { it.isSelected })
        // The screen's state saved, the screen is destroyed and brought up again from that state.
        val saved = Bundle()
        controller.saveInstanceState(saved).pause().stop().destroy()
        controller = Robolectric.buildActivity(BetLegacyActivity::class.java, intent).setup(saved)
        driver.settle(3000)
        driver.settle(10000) { (grid()?.childCount ?: 0) > 0 && balls().count { it.isSelected } == 2 }
        assertEquals(2, balls().count { it.isSelected })
        assertTrue(!controller.get().isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `on the Loto grid a first shake opens the shake and flash help, and once it is closed the next shake flashes the grid`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val sensors = shadowOf(driver.application.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        sensors.addSensor(accelerometer)
        val activity = openLotoGrid(driver)
        // Twelve readings of (20, 20, 20) m/s², 50 ms apart, through the listener the screen registered.
        val shake = {
            val listener = sensors.listeners.single { it is app.shake.ShakeDetector }
            repeat(12) {
                driver.settle(50)
                listener.onSensorChanged(SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(20f, 20f, 20f))
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build())
            }
        }
        val total = { viewText(activity.findViewById<TextView>(ViewIds.guidelineFourthText)!!) }

        // The first shake opens the help: its texts and its switch, apart, and no flash.
        shake()
        val sheet = { (activity.supportFragmentManager.findFragmentByTag("ShakeExplanationMessage") as HelpLayerBottomSheet?)?.dialog?.window?.decorView }
        val texts = listOf("Félicitations ! Vous avez découvert la fonctionnalité \"Secouer pour flasher\" qui vous permet de générer une grille Flash en secouant votre téléphone.",
            "Vous pouvez désactiver cette fonctionnalité à tout moment depuis la section \"Réglages\".")
        val shown = { sheet()?.let { decor -> texts.map { viewWithText(decor, it) } + viewOf<SwitchCompat>(decor) }.orEmpty().filterNotNull() }
        driver.settle(10000) { shown().size == 3 }
        assertTrue(sheet()?.let { screenTexts(it, false) }.toString(), shown().size == 3 && apart(shown()))
        assertEquals("Secouer pour flasher", viewOf<SwitchCompat>(sheet()!!)!!.text.toString())
        assertNotEquals("2,20 €", total())

        // Closed, then shaken again more than two seconds later: the grid is flashed.
        sheet()!!.findViewById<View>(ComponentIds.error_item_leading_image)!!.performClick()
        driver.settle(2500)
        shake()
        driver.settle(10000) { total() == "2,20 €" }
        assertEquals("2,20 €", total())
        assertEquals(null, sheet())
        assertTrue(!activity.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `on the Loto grid the help of the draw days opens its explanation, its title, texts and picture apart`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val activity = openLotoGrid(driver)
        // The help button beside « Je joue pour » (the draw days).
        activity.findViewById<View>(ViewIds.periods)!!.findViewById<View>(ViewIds.recyclerBackButtonId)!!.performClick()
        val sheet = { (activity.supportFragmentManager.findFragmentByTag("ExplanationFragment") as DialogFragment?)?.dialog?.window?.decorView }
        val texts = listOf("Jours de tirage", "Choisissez le ou les jours de tirage auxquels vous souhaitez participer entre Lundi, Mercredi et Samedi.",
            "Si le jackpot n'est pas remporté 1 000 000 € seront rajoutés au tirage suivant.")
        val shown = { sheet()?.let { decor -> texts.map { viewWithText(decor, it) } + views(viewOf<RecyclerView>(decor)!!).firstOrNull { it is ImageView } }.orEmpty().filterNotNull().filter { it.height > 0 } }
        driver.settle(10000) { shown().size == 4 }
        assertTrue(sheet()?.let { screenTexts(it, false) }.toString(), shown().size == 4 && apart(shown()))
        assertTrue(!activity.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `on the Loto grid, whose option is its own Compose block, a tap on every shown switch keeps the screen open`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val activity = openLotoGrid(driver)
        val tapSwitches = { views(activity.window.decorView).filter { it is CompoundButton && it.isShown }.forEach { it.performClick() } }
        tapSwitches()
        driver.settle(1000)
        // The same on the speedy tab (the second mode), once its prompt is shown.
        viewOf<TabLayout>(activity.window.decorView)!!.getTabAt(1)!!.select()
        driver.settle(15000) { viewWithText(activity, "0 grille jouée") != null }
        tapSwitches()
        driver.settle(1000)
        assertTrue(viewWithText(activity, "0 grille jouée") != null && !activity.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the play-keno link opens the classic Keno bet screen, which offers its noon and evening draws and prices picked numbers`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val app = driver.application
        // The link opens the home and, above it, the routing screen, which hands over to the classic bet screen.
        val routing = driver.follow("play-keno").last()
        assertEquals(BetRoutingActivity::class.java.name, routing.component?.className)
        Robolectric.buildActivity(BetRoutingActivity::class.java, routing).create()
        val activity = driver.open(shadowOf(app).nextStartedActivity) as BetLegacyActivity
        val grid = { activity.findViewById<ViewGroup>(ViewIds.grid) }
        // 70 numbers; Midi and Soir, both open to play.
        val draws = { activity.findViewById<View>(ViewIds.periods)?.let { views(it) }.orEmpty().filterIsInstance<CompoundButton>() }
        driver.settle(15000) { (grid()?.childCount ?: 0) == 70 && draws().size == 2 }
        assertEquals(70, grid()!!.childCount)
        assertTrue(draws().size == 2 && draws().all { it.isEnabled })
        // Four numbers at the stake of 1 €.
        repeat(4) {
            grid()!!.getChildAt(0).performClick()
            driver.settle(500)
        }
        val total = { viewText(activity.findViewById<TextView>(ViewIds.guidelineFourthText)!!) }
        driver.settle(10000) { total() == "1 €" }
        assertEquals("1 €", total())
        assertTrue(!activity.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    /** The classic Loto bet screen, as the bet routing opens it online, once its grid and header are shown. */
    private fun openLotoGrid(driver: StartDriver): BetLegacyActivity {
        val intent = BetLegacyIntents.createLegacyIntent(
            driver.application, KNGameTypeEnum.LOTO, KNBetPreferenceEnum.ONLINE, betMode = KNBetModeEnum.CLASSIC
        ).toIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(BetLegacyActivity::class.java, intent).setup().get()
        driver.settle(15000) { (activity.findViewById<ViewGroup>(ViewIds.grid)?.childCount ?: 0) > 0 }
        driver.settle(15000) { "5 MILLIONS D'EUROS" in screenTexts(activity, compose = false) }
        return activity
    }
}
