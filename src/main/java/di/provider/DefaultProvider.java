/*
 * Dagger factory with no dependencies that builds a new BetLimitRemoteMapper on each get, while
 * the factory itself is shared through a holder class.
 */
package di.provider;

import dagger.internal.Factory;

public final class DefaultProvider implements Factory {
  public static DefaultProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static BetLimitRemoteMapper newInstance() {
    return new BetLimitRemoteMapper();
  }

  @Override
  public BetLimitRemoteMapper get() {
    return newInstance();
  }

  /**
   * Loaded only when getInstance first runs, and the JVM initialises it once, so every caller gets
   * the same factory.
   */
  private static final class InstanceHolder {
    private static final DefaultProvider instance = new DefaultProvider();

    static DefaultProvider getInstance() {
      return instance;
    }
  }
}
