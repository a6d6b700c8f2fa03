/*
 * Dagger factory that builds a LobbyHomeViewModel from three injected providers. create only wraps
 * the providers. get pulls a value from each and hands them to provideComponent, which calls the
 * view model constructor.
 */
package app.di3;

import app.feature.di.NotificationBadgeFactory;
import usecase.IsNotificationCenterEnabledUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import notifications2.NotificationsCountUseCase;

public final class ComponentProvider implements Factory<LobbyHomeViewModel> {
  private final Provider<NotificationsCountUseCase> database;

  private final Provider<NotificationBadgeFactory> authStore;

  private final Provider<IsNotificationCenterEnabledUseCase> repository;

  public ComponentProvider(Provider<NotificationsCountUseCase> database,
      Provider<NotificationBadgeFactory> authStore, Provider<IsNotificationCenterEnabledUseCase> repository) {
    this.database = database;
    this.authStore = authStore;
    this.repository = repository;
  }

  @Override
  public LobbyHomeViewModel get() {
    // Each call resolves all three providers again and constructs a new view model, so nothing is
    // cached here. Arguments are positional, so the declared types, not the field names, decide
    // which constructor slot each value fills.
    return provideComponent(database.get(), authStore.get(), repository.get());
  }

  public static ComponentProvider create(Provider<NotificationsCountUseCase> database,
      Provider<NotificationBadgeFactory> authStore, Provider<IsNotificationCenterEnabledUseCase> repository) {
    return new ComponentProvider(database, authStore, repository);
  }

  public static LobbyHomeViewModel provideComponent(NotificationsCountUseCase database,
      NotificationBadgeFactory authStore, IsNotificationCenterEnabledUseCase repository) {
    return new LobbyHomeViewModel(database, authStore, repository);
  }
}
