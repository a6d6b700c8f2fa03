/*
 * Exposes the app review flag and sends one tracking event each time a bottom navigation tab is
 * selected.
 */
package app.di3

import androidx.lifecycle.ViewModel
import app.betinfo.IsBetFlagOneEnabledUseCase
import app.game.config.IsJDOMEnabledUseCase
import notificationbell.NotificationBellTracker
import app.nav.tabs.NavigationTab

/**
 * ViewModel responsible for managing the main tabs of the application.
 * It handles the app review flag and tab selection tracking.
 */
class MainTabViewModel(
    private val isJDOMEnabledUseCase: IsJDOMEnabledUseCase,
    private val isAppReviewEnabledUseCase: IsBetFlagOneEnabledUseCase,
    private val notificationsBellTrackingMapper: NotificationBellTracker
) : ViewModel() {

    /**
     * Asks the injected use case on every call; the result is not cached here.
     */
    fun isAppReviewEnabled(): Boolean {
        return isAppReviewEnabledUseCase()
    }

    fun onTabSelected(tab: NavigationTab) {
        // Picks the tracker's function reference for the tab and invokes it once. Any other tab
        // returns before invoke, so no event is sent.
        when (tab) {
            NavigationTab.HOME -> notificationsBellTrackingMapper::trackHome
            NavigationTab.CATALOG -> notificationsBellTrackingMapper::trackCatalogue
            NavigationTab.RESULTS -> notificationsBellTrackingMapper::trackResults
            NavigationTab.HISTORY -> notificationsBellTrackingMapper::trackHistory
            NavigationTab.MY_SPACE -> notificationsBellTrackingMapper::trackMySpace
            else -> return
        }.invoke()
    }
}
