/*
 * Produces a new CouponConfigUseCase on every get() by fetching a RemoteConfig from the stored
 * provider and passing it to newInstance(), which just calls the constructor. create() builds the
 * factory around the provider without calling it.
 */
package app.factory2;

import app.catalog.RemoteConfig;
import dagger.internal.Factory;

public final class CouponFactory implements Factory<CouponConfigUseCase> {
  private final javax.inject.Provider<RemoteConfig> remoteConfigProvider;

  public CouponFactory(javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static CouponFactory create(javax.inject.Provider<RemoteConfig> remoteConfigProvider) {
    return new CouponFactory(remoteConfigProvider);
  }

  public static CouponConfigUseCase newInstance(RemoteConfig remoteConfig) {
    return new CouponConfigUseCase(remoteConfig);
  }

  @Override
  public CouponConfigUseCase get() {
    return newInstance(remoteConfigProvider.get());
  }
}
