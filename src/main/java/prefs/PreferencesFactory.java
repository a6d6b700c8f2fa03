/*
 * Builds a PrivacyPolicyStorage around the SharedPreferences supplied by the injected provider.
 * get reads the provider on each call, and provide constructs a new storage every time. create
 * wraps a provider in a new factory.
 */
package prefs;

import android.content.SharedPreferences;

public final class PreferencesFactory implements dagger.internal.Factory {
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public PreferencesFactory(javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesFactory create(
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory(preferencesProvider);
  }

  public static PrivacyPolicyStorage provide(SharedPreferences preferences) {
    return new PrivacyPolicyStorage(preferences);
  }

  @Override
  public PrivacyPolicyStorage get() {
    return provide(preferencesProvider.get());
  }
}
