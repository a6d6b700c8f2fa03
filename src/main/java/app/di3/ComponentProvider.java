package app.di3;

import app.feature.di.NotificationBadgeFactory;
import app.game.config.LobbyFeatureGate;

import dagger.internal.Factory;

import javax.inject.Provider;

import notifications2.NotificationsCountUseCase;

public final class ComponentProvider implements Factory<LobbyHomeViewModel> {
  private final Provider<NotificationsCountUseCase> database;

  private final Provider<NotificationBadgeFactory> authStore;

  private final Provider<LobbyFeatureGate> repository;

  /**
   * Providers are stored as given. A null one throws only once get() runs.
   */
  public ComponentProvider(Provider<NotificationsCountUseCase> database,
      Provider<NotificationBadgeFactory> authStore, Provider<LobbyFeatureGate> repository) {
    this.database = database;
    this.authStore = authStore;
    this.repository = repository;
  }

  @Override
  public LobbyHomeViewModel get() {
    // Resolves the three providers in order on each call and returns a new LobbyHomeViewModel.
    // Nothing is cached here.
    return provideComponent(database.get(), authStore.get(), repository.get());
  }

  public static ComponentProvider create(Provider<NotificationsCountUseCase> database,
      Provider<NotificationBadgeFactory> authStore, Provider<LobbyFeatureGate> repository) {
    return new ComponentProvider(database, authStore, repository);
  }

  public static LobbyHomeViewModel provideComponent(NotificationsCountUseCase database,
      NotificationBadgeFactory authStore, LobbyFeatureGate repository) {
    return new LobbyHomeViewModel(database, authStore, repository);
  }
}
