/*
 * Produces GetPromotionCodeIdUseCase objects from a CatalogNameProvider and a StakeUseCase. get()
 * fetches one value from each provider and passes them to newInstance() in constructor order,
 * building a new use case per call. StakeUseCase is the type StakeFactory in this package builds,
 * so this use case sits one step above that factory when they are wired together.
 */
package app.factory2;

import app.game.config.CatalogNameProvider;
import dagger.internal.Factory;

public final class LeagueFactory implements Factory<GetPromotionCodeIdUseCase> {
  private final javax.inject.Provider<CatalogNameProvider> catalogNameProviderProvider;

  private final javax.inject.Provider<StakeUseCase> stakeUseCaseProvider;

  public LeagueFactory(javax.inject.Provider<CatalogNameProvider> catalogNameProviderProvider,
      javax.inject.Provider<StakeUseCase> stakeUseCaseProvider) {
    this.catalogNameProviderProvider = catalogNameProviderProvider;
    this.stakeUseCaseProvider = stakeUseCaseProvider;
  }

  public static LeagueFactory create(javax.inject.Provider<CatalogNameProvider> catalogNameProviderProvider,
      javax.inject.Provider<StakeUseCase> stakeUseCaseProvider) {
    return new LeagueFactory(catalogNameProviderProvider, stakeUseCaseProvider);
  }

  public static GetPromotionCodeIdUseCase newInstance(
      CatalogNameProvider catalogNameProvider, StakeUseCase stakeUseCase) {
    return new GetPromotionCodeIdUseCase(catalogNameProvider, stakeUseCase);
  }

  @Override
  public GetPromotionCodeIdUseCase get() {
    return newInstance(catalogNameProviderProvider.get(), stakeUseCaseProvider.get());
  }
}
