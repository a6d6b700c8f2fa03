/*
 * Dagger Factory whose get() builds a new BundleUtils on every call, while the factory itself is
 * one shared instance reached through instance().
 */
package app.util2;

import dagger.internal.Factory;

public final class ApplicationScopeFactory implements Factory {
  @Override
  public BundleUtils get() {
    return newInstance();
  }

  public static ApplicationScopeFactory instance() {
    return ApplicationScopeFactoryHolder.instance();
  }

  public static BundleUtils newInstance() {
    return new BundleUtils();
  }

  /**
   * The holder class loads, and so creates INSTANCE, only on the first instance() call.
   */
  private static final class ApplicationScopeFactoryHolder {
    private static final ApplicationScopeFactory INSTANCE = new ApplicationScopeFactory();

    static ApplicationScopeFactory instance() {
      return INSTANCE;
    }
  }
}
