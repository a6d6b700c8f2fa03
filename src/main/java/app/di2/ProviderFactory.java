/*
 * Builds a PrivacyTracker from a Context, a BuildConfig and a SharedPreferences. Each comes from
 * its own provider, and all three are read on every get() call. create only wraps the providers.
 * provideInstance does the construction, so callers that already hold the three values can skip
 * the providers.
 */
package app.di2;

import android.content.Context;
import android.content.SharedPreferences;

import buildconfig.BuildConfig;
import dagger.internal.Factory;

public final class ProviderFactory implements Factory {

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BuildConfig> buildConfigProvider;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public ProviderFactory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BuildConfig> buildConfigProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PrivacyTracker get() {
    // Nothing is cached, so each get() call constructs a separate PrivacyTracker.
    return provideInstance(contextProvider.get(), buildConfigProvider.get(), preferencesProvider.get());
  }

  public static ProviderFactory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BuildConfig> buildConfigProvider, javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new ProviderFactory(contextProvider, buildConfigProvider, preferencesProvider);
  }

  /**
   * Static, so it needs no factory instance.
   */
  public static PrivacyTracker provideInstance(Context context, BuildConfig buildConfig,
      SharedPreferences preferences) {
    return new PrivacyTracker(context, buildConfig, preferences);
  }
}
