/*
 * Dagger Factory whose get() returns a new UriParser each time, while the factory itself is one
 * shared instance obtained through instance().
 */
package app.util2;

import dagger.internal.Factory;

public final class ViewModelScopeFactory implements Factory {
  @Override
  public UriParser get() {
    return newInstance();
  }

  public static ViewModelScopeFactory instance() {
    return ViewModelScopeFactoryHolder.instance();
  }

  public static UriParser newInstance() {
    return new UriParser();
  }

  /**
   * INSTANCE is created lazily when this holder class is first loaded.
   */
  private static final class ViewModelScopeFactoryHolder {
    private static final ViewModelScopeFactory INSTANCE = new ViewModelScopeFactory();

    static ViewModelScopeFactory instance() {
      return INSTANCE;
    }
  }
}
