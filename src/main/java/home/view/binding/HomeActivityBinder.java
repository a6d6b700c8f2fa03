/*
 * Static injection helpers for HomeActivity. Each one writes a single dependency into its field:
 * the auth manager, the main-tab view model, the notification-center use case, the lobby view
 * model, the review prompter and the trackers. Each call replaces the current value, and none
 * checks for null.
 */
package home.view.binding;

import analytics2.TrackerCollection;
import app.auth2.ProxyAuthManager;
import app.di3.LobbyHomeViewModel;
import app.di3.MainTabViewModel;
import usecase.IsNotificationCenterEnabledUseCase;
import app.storage2.ReviewPrompter;
import fr.taltanix.apps.maitre.home.view.HomeActivity;

public final class HomeActivityBinder {
  /**
   * Assigns to authManager, despite the method name and the parameter name mainComponent.
   */
  public static void setBanner(HomeActivity instance, ProxyAuthManager mainComponent) {
    instance.authManager = mainComponent;
  }

  public static void setHomeState(HomeActivity instance, MainTabViewModel homeViewModel) {
    instance.homeViewModel = homeViewModel;
  }

  public static void setNavigation(HomeActivity instance,
      IsNotificationCenterEnabledUseCase notificationCenterEnabledUseCase) {
    instance.isNotificationCenterEnabledUseCase = notificationCenterEnabledUseCase;
  }

  public static void setHomeData(HomeActivity instance, LobbyHomeViewModel lobbyHomeViewModel) {
    instance.lobbyHomeViewModel = lobbyHomeViewModel;
  }

  /**
   * Stores the review prompter in reviewDataSource.
   */
  public static void setHomeTabs(HomeActivity instance, ReviewPrompter reviewDataSource) {
    instance.reviewDataSource = reviewDataSource;
  }

  /**
   * Stores the tracker collection in trackers.
   */
  public static void setHomeMenu(HomeActivity instance, TrackerCollection trackers) {
    instance.trackers = trackers;
  }
}
