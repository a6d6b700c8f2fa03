/*
 * Produces StakeUseCase objects from a RetailerCallback and a FeatureGate. get() resolves both
 * providers, callback first, and passes them to newInstance(), which builds a new use case per
 * call. LeagueFactory in this package takes StakeUseCase as an input, so GetPromotionCodeIdUseCase
 * relies on what this factory produces when the two are wired together.
 */
package app.factory2;

import app.auth.RetailerCallback;
import app.game.config.FeatureGate;
import dagger.internal.Factory;

public final class StakeFactory implements Factory<StakeUseCase> {
  private final javax.inject.Provider<RetailerCallback> retailerCallbackProvider;

  private final javax.inject.Provider<FeatureGate> featureGateProvider;

  public StakeFactory(javax.inject.Provider<RetailerCallback> retailerCallbackProvider,
      javax.inject.Provider<FeatureGate> featureGateProvider) {
    this.retailerCallbackProvider = retailerCallbackProvider;
    this.featureGateProvider = featureGateProvider;
  }

  public static StakeFactory create(javax.inject.Provider<RetailerCallback> retailerCallbackProvider,
      javax.inject.Provider<FeatureGate> featureGateProvider) {
    return new StakeFactory(retailerCallbackProvider, featureGateProvider);
  }

  public static StakeUseCase newInstance(RetailerCallback retailerCallback,
      FeatureGate featureGate) {
    return new StakeUseCase(retailerCallback, featureGate);
  }

  @Override
  public StakeUseCase get() {
    return newInstance(retailerCallbackProvider.get(), featureGateProvider.get());
  }
}
