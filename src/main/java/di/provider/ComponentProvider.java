/*
 * Supplies BetLimitListMapper instances for Dagger: each get takes a BetLimitRemoteMapper from the
 * stored provider and passes it to newInstance, which constructs a new list mapper every time.
 */
package di.provider;

import dagger.internal.Factory;

public final class ComponentProvider implements Factory {
  private final javax.inject.Provider<BetLimitRemoteMapper> componentProvider;

  public ComponentProvider(javax.inject.Provider<BetLimitRemoteMapper> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static ComponentProvider create(javax.inject.Provider<BetLimitRemoteMapper> componentProvider) {
    return new ComponentProvider(componentProvider);
  }

  public static BetLimitListMapper newInstance(BetLimitRemoteMapper betLimitRemoteMapper) {
    return new BetLimitListMapper( betLimitRemoteMapper);
  }

  @Override
  public BetLimitListMapper get() {
    // The remote mapper is fetched on each call rather than once at construction.
    return newInstance(componentProvider.get());
  }
}
