package app.preferences.di;

import android.content.SharedPreferences;

import app.prefs.PreferenceStore;
import app.schema.Schema;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactoryProvider implements Factory<PreferenceStore> {
  private final PreferencesDataSourceFactory module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Schema> dependencyProvider;

  public PreferencesFactoryProvider(PreferencesDataSourceFactory module,
      Provider<SharedPreferences> preferencesProvider, Provider<Schema> dependencyProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PreferenceStore get() {
    // Both providers are asked again on every get(), preferences first. Their results go straight
    // to the module, and no store is kept in this class.
    return provideStore(module, preferencesProvider.get(), dependencyProvider.get());
  }

  public static PreferencesFactoryProvider create(PreferencesDataSourceFactory module,
      Provider<SharedPreferences> preferencesProvider, Provider<Schema> dependencyProvider) {
    return new PreferencesFactoryProvider(module, preferencesProvider, dependencyProvider);
  }

  public static PreferenceStore provideStore(PreferencesDataSourceFactory instance,
      SharedPreferences preferences, Schema dependency) {
    // Static, so a store can be built from plain values without a factory instance.
    return Preconditions.c(instance.createDataSource(preferences, dependency));
  }
}
