package prefs;

import android.content.SharedPreferences;

public final class PreferencesFactory implements jl.d_2 {
  private final vo0.a_2<SharedPreferences> preferencesProvider;

  public PreferencesFactory(vo0.a_2<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesFactory create(
      vo0.a_2<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory(preferencesProvider);
  }

  public static PrivacyPolicyStorage provide(SharedPreferences preferences) {
    return new PrivacyPolicyStorage(preferences);
  }

  /**
   * Each call fetches preferences again and builds a new PrivacyPolicyStorage. Nothing is cached.
   */
  @Override
  public PrivacyPolicyStorage get() {
    return provide(preferencesProvider.get());
  }
}
