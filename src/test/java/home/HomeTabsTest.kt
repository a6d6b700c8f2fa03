package home

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import start.AppStartRunner
import start.StartDriver

/**
 * The home's bottom tabs, tapped as the user taps them: each shows its own page (the catalog, My
 * space) in place of the games tab.
 */
@RunWith(AppStartRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTabsTest {

    @Test
    fun `the catalog and my space tabs show their content`() {
        StartDriver.startStandInServer()
        val driver = StartDriver(maxScreens = 2)
        var home: android.app.Activity? = null
        driver.run { index, activity -> if (index == 1) home = activity }
        val app = driver.application
        /** Taps the tab; its page (tagged "home-<tab>") is shown in place of the games tab. */
        fun tap(menu: String, tab: String) {
            home!!.findViewById<View>(app.resources.getIdentifier(menu, "id", app.packageName))!!.performClick()
            val fragments = (home as androidx.fragment.app.FragmentActivity).supportFragmentManager
            driver.settle(15000) { fragments.findFragmentByTag("home-$tab")?.let { it.isVisible && (it.view?.height ?: 0) > 0 } == true }
            val page = fragments.findFragmentByTag("home-$tab")
            assertTrue("$tab not shown", page != null && page.isVisible && page.requireView().height > 0)
            assertTrue(fragments.findFragmentByTag("home-HOME")!!.isHidden)
        }

        tap("menu_catalog", "CATALOG")
        tap("menu_my_space", "MY_SPACE")

        assertEquals(emptyList<String>(), AppStartRunner.crashes())
    }
}
