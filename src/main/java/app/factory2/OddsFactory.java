/*
 * Is the injection factory for GetJalroTraUrlUseCase, wrapping one GameSettingsAccessor provider;
 * create() builds the factory and get() delegates to newInstance(), which callers can also use
 * with an accessor they already hold.
 */
package app.factory2;

import app.catalog.GameSettingsAccessor;
import dagger.internal.Factory;

/**
 * Builds a GetJalroTraUrlUseCase from the GameSettingsAccessor obtained at each get(), never
 * reusing an earlier instance.
 */
public final class OddsFactory implements Factory<GetJalroTraUrlUseCase> {
  private final javax.inject.Provider<GameSettingsAccessor> gameSettingsAccessorProvider;

  /**
   * Only stores the provider; no accessor is requested until get() runs.
   */
  public OddsFactory(javax.inject.Provider<GameSettingsAccessor> gameSettingsAccessorProvider) {
    this.gameSettingsAccessorProvider = gameSettingsAccessorProvider;
  }

  public static OddsFactory create(javax.inject.Provider<GameSettingsAccessor> gameSettingsAccessorProvider) {
    return new OddsFactory(gameSettingsAccessorProvider);
  }

  public static GetJalroTraUrlUseCase newInstance(GameSettingsAccessor gameSettingsAccessor) {
    return new GetJalroTraUrlUseCase(gameSettingsAccessor);
  }

  @Override
  public GetJalroTraUrlUseCase get() {
    return newInstance(gameSettingsAccessorProvider.get());
  }
}
