package app.factory2;

import app.catalog.RemoteConfig;
import dagger.internal.Factory;

/**
 * Each get() returns a new CouponConfigUseCase over the RemoteConfig obtained at that call.
 */
public final class CouponFactory implements Factory<CouponConfigUseCase> {
  private final vo0.a_2<RemoteConfig> remoteConfigProvider;

  public CouponFactory(vo0.a_2<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static CouponFactory create(vo0.a_2<RemoteConfig> remoteConfigProvider) {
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
