package di.provider;

import jl.d_2;

public final class ComponentProvider implements d_2 {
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

  /**
   * Each call fetches the mapper from componentProvider again and wraps it in a new
   * BetLimitListMapper.
   */
  @Override
  public BetLimitListMapper get() {
    return newInstance(componentProvider.get());
  }
}
