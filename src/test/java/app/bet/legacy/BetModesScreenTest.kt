package app.bet.legacy

import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.bet.navigation.BetLegacyIntents
import app.betting.model.GameType
import app.pack.model.GridMenuModel
import app.pack.model.GridMenuType
import com.google.android.material.tabs.TabLayout
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.apps.maitre.bet.component.FlashComponent
import fr.taltanix.apps.maitre.bet.component.GridActionButtonsComponent
import fr.taltanix.apps.maitre.bet.view.BetFragment
import fr.taltanix.apps.maitre.bet.view.BetLegacyActivity
import fr.taltanix.apps.maitre.bet.view.FlashMultipleBetSheet
import fr.taltanix.apps.maitre.bet.view.MultiChanceOpenBetActivity
import fr.taltanix.apps.maitre.bet.view.RecapBetActivity
import fr.taltanix.apps.maitre.bet.view.SpeedyBetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import screens.ComposeScreen.apart
import screens.ComposeScreen.clickableOf
import screens.ComposeScreen.screenTexts
import screens.ComposeScreen.viewOf
import screens.ComposeScreen.viewText
import screens.ComposeScreen.viewWithText
import screens.ComposeScreen.views
import start.AppStartRunner
import start.StartDriver
import ui.resources.ViewIds

/**
 * The other ways to bet from the legacy Loto bet screen: the grid's "Flash multiple" action opens
 * its sheet, whose chosen count is added to the bet, and the bet-mode tabs open the speedy mode,
 * where a count adds flash grids, and the multi-chance mode, whose packs (the stand-in's pack
 * types) open their parts, where a number of parts is chosen and played: the recap shows the pack.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BetModesScreenTest {

    @Test
    fun `the Loto bet screen's flash multiple action opens its sheet, its speedy tab adds flash grids and its multi-chance tab opens a pack`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val bet = openBet(driver, KNGameTypeEnum.LOTO, KNBetModeEnum.CLASSIC)
        driver.settle(15000) { (bet.findViewById<ViewGroup>(ViewIds.grid)?.childCount ?: 0) > 0 }
        val fragments = bet.supportFragmentManager

        // "Flash multiple" under the grid opens the flash-multiple sheet.
        val action = { viewOf<GridActionButtonsComponent>(bet.window.decorView)?.let { viewWithText(it, "Flash multiple") } }
        driver.settle(10000) { action() != null }
        action()!!.performClick()
        driver.settle(10000) { fragments.findFragmentByTag("FlashMultiple") != null }
        val sheet = fragments.findFragmentByTag("FlashMultiple") as FlashMultipleBetSheet?
        assertTrue(fragments.fragments.toString(), sheet != null)
        driver.settle(10000) { sheet!!.dialog?.window?.let { "Flash multiple" in screenTexts(it.decorView, false) } == true }
        assertTrue(screenTexts(sheet!!.dialog!!.window!!.decorView, false).contains("Flash multiple"))
        // A count of the sheet (6 numbers and 1 N° Chance, 13,20 €) labels its button, which fills the
        // empty grid 1 with a flash of that size: of its 49 numbers and 10 N° Chance (laid out in that
        // order, the views reused out of it, around a separator that is no ball), six numbers and one
        // N° Chance are ticked, priced as a multiple.
        val sheetRoot = sheet.dialog!!.window!!.decorView
        driver.settle(10000) { viewWithText(sheetRoot, "13,2") != null }
        clickableOf(viewWithText(sheetRoot, "13,2")!!).performClick()
        driver.settle(10000) { viewWithText(sheetRoot, "Ajouter ce flash multiple") != null }
        viewWithText(sheetRoot, "Ajouter ce flash multiple")!!.performClick()
        val grid = bet.findViewById<ViewGroup>(ViewIds.grid)!!
        val ticked = {
            (0 until grid.childCount).map { grid.getChildAt(it) }.filter { it.isClickable }.sortedWith(compareBy({ it.top }, { it.left }))
                .withIndex().filter { it.value.isSelected }.partition { it.index < 49 }.toList().map { it.size }
        }
        val total = { viewText(bet.findViewById<TextView>(ViewIds.guidelineFourthText)!!) }
        driver.settle(10000) { total() == "13,20 €" && ticked() == listOf(6, 1) }
        assertEquals(listOf(6, 1), ticked())
        assertEquals("Mise totale", viewText(bet.findViewById<TextView>(ViewIds.guidelineThirdText)!!))
        assertEquals("13,20 €", total())
        assertTrue(fragments.findFragmentByTag("FlashMultiple") == null)

        // The speedy tab (the second of Loto's three modes) shows the speedy bet: a number of flash grids.
        val tabs = viewOf<TabLayout>(bet.window.decorView)!!
        assertEquals(listOf("Classique", "Flash", "Multi-chances"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        tabs.getTabAt(1)!!.select()
        val speedyShown = listOf(
            "Choisissez le nombre de grilles Flash que vous souhaitez générer pour le prochain tirage", "0 grille jouée", "Mise totale", "0 €")
        driver.settle(15000) { fragments.fragments.any { it is SpeedyBetFragment && it.view?.let { v -> screenTexts(v, false).containsAll(speedyShown) && viewWithText(v, "2") != null } == true } }
        val speedy = fragments.fragments.first { it is SpeedyBetFragment }
        val speedyTexts = screenTexts(speedy.requireView(), false)
        assertTrue(speedyTexts.toString(), speedyTexts.containsAll(speedyShown))
        viewWithText(speedy.requireView(), "2")!!.performClick()
        // A count adds as many flash grids, priced in the total.
        val isPlayed = { played: List<String> -> played.containsAll(listOf("2 grilles jouées", "Grille 1", "Grille 2", "4,40 €")) }
        driver.settle(10000) { isPlayed(screenTexts(speedy.requireView(), false)) }
        val played = screenTexts(speedy.requireView(), false)
        assertTrue(played.toString(), isPlayed(played))

        // The multi-chance tab (the third) lists the stand-in's packs; a pack's click opens its parts.
        tabs.getTabAt(2)!!.select()
        val multiShown = listOf("Sélectionnez votre pack pour le prochain tirage", "Choisir ce pack", "3,00 €*", "5,00 €*")
        driver.settle(20000) { fragments.fragments.any { it is BetFragment && it.view?.let { v ->
            screenTexts(v, false).containsAll(multiShown) && v.findViewById<RecyclerView>(ViewIds.packs)?.let { r -> r.adapter?.itemCount == 2 && r.childCount == 2 } == true } == true } }
        val multi = fragments.fragments.first { it is BetFragment }
        val packs = multi.requireView().findViewById<RecyclerView>(ViewIds.packs)!!
        val multiTexts = screenTexts(multi.requireView(), false)
        assertEquals(2, packs.adapter?.itemCount)
        assertTrue(multiTexts.toString(), multiTexts.containsAll(multiShown))
        while (shadowOf(bet).nextStartedActivity != null) Unit // the screens started before
        packs.getChildAt(1).findViewById<View>(ViewIds.card_container)!!.performClick()
        driver.settle(10000) { shadowOf(bet).peekNextStartedActivity() != null }
        val started = shadowOf(bet).nextStartedActivity
        assertEquals(MultiChanceOpenBetActivity::class.java.name, started?.component?.className)
        val open = Robolectric.buildActivity(MultiChanceOpenBetActivity::class.java, started).setup().get()
        // The second pack opens: its twenty parts, none chosen yet.
        val openShown = listOf("avec 8 numéros et 1 N°Chance", "20 parts dans ce pack", "Choisissez votre nombre de parts", "0 part parmi 20")
        driver.settle(15000) { screenTexts(open, false).containsAll(openShown) }
        val openTexts = screenTexts(open, false)
        assertTrue(openTexts.toString(), openTexts.containsAll(openShown))
        // Its content: « Soit l'équivalent de », then each count over its suffix on either side of
        // the separator, no text over another.
        val content = views(open.findViewById<View>(ViewIds.pack_content)!!).filter { it is TextView && it.isShown }
        assertTrue(content.size == 6 && apart(content))
        // The pack's parts over the prompt to choose them.
        assertTrue(apart(listOf(viewWithText(open, "20 parts dans ce pack")!!, viewWithText(open, "Choisissez votre nombre de parts")!!)))
        // Both offers of the pack show; four parts chosen, « Jouer » is priced and opens the recap.
        driver.settle(10000) { viewWithText(open, "4 parts") != null }
        assertTrue(viewWithText(open, "1 part") != null)
        clickableOf(viewWithText(open, "4 parts")!!).performClick()
        driver.settle(10000) { viewWithText(open, "Jouer 20 €")?.isEnabled == true }
        assertTrue(screenTexts(open, false).toString(), "4 parts parmi 20" in screenTexts(open, false))
        while (shadowOf(open).nextStartedActivity != null) Unit
        clickableOf(viewWithText(open, "Jouer 20 €")!!).performClick()
        driver.settle(10000) { shadowOf(open).peekNextStartedActivity() != null }
        val recapIntent = shadowOf(open).nextStartedActivity
        assertEquals(RecapBetActivity::class.java.name, recapIntent?.component?.className)
        // The recap shows the pack's title, its description, its codes and the links after them,
        // each drawn, none over another.
        val recap = Robolectric.buildActivity(RecapBetActivity::class.java, recapIntent).setup().get()
        val recapTitles = listOf("Pack MultiChances Loto® 20 parts", "1 grilles multiples - 8 numéros et 1 N°Chance - soit 28 grilles simples",
            "28 codes Loto® après validation de votre sélection", "Informations sur le jeu")
        driver.settle(15000) { recapTitles.all { viewWithText(recap, it) != null } }
        val recapShown = recapTitles.mapNotNull { viewWithText(recap, it) } +
            views(recap.window.decorView).filter { it is TextView && it.isShown && viewText(it).startsWith("Les grilles des Packs MultiChances") }
        assertTrue(recapShown.size == 5 && recapShown.all { it.height > 0 } && apart(recapShown))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the Keno bet screen's flash action opens its sheet, where a chosen count enables « Ajouter ce flash », which flashes the grid`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val bet = openBet(driver, KNGameTypeEnum.KENO, KNBetModeEnum.CLASSIC)
        val grid = { bet.findViewById<ViewGroup>(ViewIds.grid) }
        driver.settle(15000) { (grid()?.childCount ?: 0) == 70 }
        val fragments = bet.supportFragmentManager

        // "Flash" under the grid opens the flash sheet.
        val action = { viewOf<GridActionButtonsComponent>(bet.window.decorView)?.let { viewWithText(it, "Flash") } }
        driver.settle(10000) { action() != null }
        action()!!.performClick()
        driver.settle(10000) { (fragments.findFragmentByTag("Flash") as DialogFragment?)?.dialog?.window != null }
        val sheetRoot = (fragments.findFragmentByTag("Flash") as DialogFragment).dialog!!.window!!.decorView
        // A count of six numbers chosen (the count's ball, as the sheet's ball list hands it on: the
        // balls of a line are not laid out here), « Ajouter ce flash » is enabled and flashes six
        // numbers on the grid.
        driver.settle(10000) { (viewOf<FlashComponent>(sheetRoot)?.adapter?.itemCount ?: 0) > 0 && viewWithText(sheetRoot, "Ajouter ce flash") != null }
        viewOf<FlashComponent>(sheetRoot)!!.onGridItemClickListener!!.invoke(KNBetBallProxy(KNNumberTypeEnum.SELECTOR, 6))
        driver.settle(1000)
        driver.settle(10000) { viewWithText(sheetRoot, "Ajouter ce flash")?.isEnabled == true }
        val add = viewWithText(sheetRoot, "Ajouter ce flash")!!
        assertTrue(add.isEnabled)
        add.performClick()
        val ticked = { (0 until grid()!!.childCount).count { grid()!!.getChildAt(it).let { v -> v.isClickable && v.isSelected } } }
        driver.settle(10000) { ticked() == 6 }
        assertEquals(6, ticked())
        assertTrue(fragments.findFragmentByTag("Flash") == null)
        assertTrue(!bet.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the Loto bet screen's favourites action opens the favourites list for Loto`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val bet = openBet(driver, KNGameTypeEnum.LOTO, KNBetModeEnum.CLASSIC)
        val favourites = {
            views(bet.window.decorView).filter { it is GridActionButtonsComponent }.flatMap { views(it) }
                .filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == "Favoris" }
        }
        driver.settle(15000) { favourites() != null }
        while (shadowOf(bet).nextStartedActivity != null) Unit // the screens started before
        favourites()!!.performClick()
        driver.settle(5000) { shadowOf(bet).peekNextStartedActivity() != null }
        // "Favoris" under the grid opens the Loto favourites, with no grid played yet.
        val started = shadowOf(bet).nextStartedActivity
        assertEquals("fr.taltanix.favorite.list.ui.FavoriteListActivity", started?.component?.className)
        assertEquals(GameType.LOTO, started!!.getSerializableExtra("GAME_TYPE"))
        assertEquals(0, started.getIntExtra("PLAYED_GRIDS", -1))
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the EuroMillions bet screen's multi-chance tab lists its pack`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        driver.run()
        val bet = openBet(driver, KNGameTypeEnum.EUROMILLIONS, KNBetModeEnum.MULTI_CHANCES)
        val packs = { bet.supportFragmentManager.fragments.firstOrNull { it is BetFragment }?.view?.findViewById<RecyclerView>(ViewIds.packs) }
        driver.settle(20000) { packs()?.adapter?.itemCount == 1 && "4,00 €*" in screenTexts(bet, false) }
        assertEquals(1, packs()?.adapter?.itemCount)
        assertTrue(screenTexts(bet, false).toString(), screenTexts(bet, false).containsAll(listOf("Choisir ce pack", "4,00 €*")))
        assertTrue(!bet.isFinishing)
        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }

    @Test
    fun `the grid actions bound again with fewer entries show only those`() {
        StartDriver.startStandInServer()
        val app = StartDriver(maxScreens = 1).application
        val actions = GridActionButtonsComponent(ContextThemeWrapper(app, app.applicationInfo.theme))
        actions.bindModels(listOf(GridMenuModel(GridMenuType.FLASH, "Flash"), GridMenuModel(GridMenuType.FAVORITES, "Favoris")))
        actions.bindModels(listOf(GridMenuModel(GridMenuType.FLASH, "Flash")))
        assertEquals(listOf("Flash"), views(actions).filterIsInstance<TextView>().map { viewText(it) })
    }

    @Test
    fun `a grid action of fixed height and content width is not narrowed to its height`() {
        StartDriver.startStandInServer()
        val app = StartDriver(maxScreens = 1).application
        val actions = GridActionButtonsComponent(ContextThemeWrapper(app, app.applicationInfo.theme))
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.layout_width, "wrap_content").addAttribute(android.R.attr.layout_height, "48px").build()
        val child = View(app)
        actions.addView(child, actions.generateLayoutParams(attrs))
        actions.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(listOf(400, 48), listOf(child.measuredWidth, child.measuredHeight))
    }

    /** The legacy bet screen of [game] in [mode], as the bet routing opens it online. */
    private fun openBet(driver: StartDriver, game: KNGameTypeEnum, mode: KNBetModeEnum): BetLegacyActivity {
        val intent = BetLegacyIntents.createLegacyIntent(driver.application, game, KNBetPreferenceEnum.ONLINE, betMode = mode)
            .toIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return Robolectric.buildActivity(BetLegacyActivity::class.java, intent).setup().get()
    }
}
