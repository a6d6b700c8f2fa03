/*
 * Maps each NavigationTab to what the home screen needs for it: its module fragment, menu item id,
 * analytics screen and position read from integer resources. Each when covers the enum without an
 * else, so a new tab value forces an entry in every mapping. The reverse lookup from a menu id
 * rebuilds the tab by trying every value.
 */
package app.feature.di

import analytics2.AnalyticsScreen
import app.feature.R
import app.nav.tabs.NavigationTab
import android.content.Context
import fr.taltanix.tech.core.android.model.ModuleComponent
import games.catalog2.TalraRixModule
import history.HistoryFragmentFactory
import home.HomeFragmentFactory
import navigation.intents.MySpaceFragmentFactory
import telberex.DrawResultsFragmentFactory

internal fun NavigationTab.toModuleFragment(): ModuleComponent.ModuleFragment = when (this) {
    NavigationTab.HOME -> HomeFragmentFactory.createHomeFragment()
    NavigationTab.CATALOG -> TalraRixModule.fragmentModule()
    NavigationTab.RESULTS -> DrawResultsFragmentFactory.createDrawResultsFragment()
    NavigationTab.HISTORY -> HistoryFragmentFactory.createFragment()
    NavigationTab.MY_SPACE -> MySpaceFragmentFactory.createMySpaceFragment()
}

internal fun NavigationTab.toMenuId(): Int = when (this) {
    NavigationTab.HOME -> R.id.menu_home
    NavigationTab.CATALOG -> R.id.menu_catalog
    NavigationTab.RESULTS -> R.id.menu_results
    NavigationTab.HISTORY -> R.id.menu_history
    NavigationTab.MY_SPACE -> R.id.menu_my_space
}

internal fun NavigationTab.toTrackingScreen(): AnalyticsScreen = when (this) {
    NavigationTab.HOME -> AnalyticsScreen.LAUNCHER_HOME_NAVIGATION
    NavigationTab.CATALOG -> AnalyticsScreen.LAUNCHER_CATALOG_NAVIGATION
    NavigationTab.RESULTS -> AnalyticsScreen.LAUNCHER_RESULTS_NAVIGATION
    NavigationTab.HISTORY -> AnalyticsScreen.LAUNCHER_MY_HISTORY_NAVIGATION
    NavigationTab.MY_SPACE -> AnalyticsScreen.LAUNCHER_MY_SPACE_NAVIGATION
}

/**
 * The position is read from resources at call time, which is why a Context is required.
 */
internal fun NavigationTab.toIntegerResource(context: Context): Int = when (this) {
    NavigationTab.HOME -> context.resources.getInteger(R.integer.tab_position_home)
    NavigationTab.CATALOG -> context.resources.getInteger(R.integer.tab_position_catalog)
    NavigationTab.RESULTS -> context.resources.getInteger(R.integer.tab_position_results)
    NavigationTab.HISTORY -> context.resources.getInteger(R.integer.tab_position_history)
    NavigationTab.MY_SPACE -> context.resources.getInteger(R.integer.tab_position_my_space)
}

/**
 * Returns the first tab whose menu id matches. An id outside the five menu entries gives null.
 */
internal fun Int.fromMenuId(): NavigationTab? =
    NavigationTab.values().firstOrNull { it.toMenuId() == this }
