/*
 * Dagger factory that produces a PreferenceStore by asking a PreferencesDataSourceFactory module
 * to build one from SharedPreferences and a Json instance. The module is held directly. The other
 * two dependencies are resolved from their providers on every get, and each call goes through
 * provideStore.
 */
package app.preferences.di;

import android.content.SharedPreferences;

import app.prefs.PreferenceStore;
import kotlinx.serialization.json.Json;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactoryProvider implements Factory<PreferenceStore> {
  private final PreferencesDataSourceFactory module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Json> dependencyProvider;

  public PreferencesFactoryProvider(PreferencesDataSourceFactory module,
      Provider<SharedPreferences> preferencesProvider, Provider<Json> dependencyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PreferenceStore get() {
    return provideStore(module, preferencesProvider.get(), dependencyProvider.get());
  }

  public static PreferencesFactoryProvider create(PreferencesDataSourceFactory module,
      Provider<SharedPreferences> preferencesProvider, Provider<Json> dependencyProvider) {
    return new PreferencesFactoryProvider(module, preferencesProvider, dependencyProvider);
  }

  public static PreferenceStore provideStore(PreferencesDataSourceFactory instance,
      SharedPreferences preferences, Json dependency) {
    // checkNotNullFromProvides throws a NullPointerException when createDataSource returns null,
    // so a null store never reaches an injection site. Otherwise the result is returned unchanged.
    return Preconditions.checkNotNullFromProvides(instance.createDataSource(preferences, dependency));
  }
}
