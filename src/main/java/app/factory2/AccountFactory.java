/*
 * Builds IsCardActivatedUseCase objects for dependency injection from an IsUserVerifiedUseCase and
 * a FeatureGate. get() asks each stored provider for a value and hands both to newInstance(),
 * which calls the use case constructor, so each get() yields a new use case. create() is the
 * static way to build the factory, and newInstance() lets code construct the use case from values
 * it already holds.
 */
package app.factory2;

import app.game.config.FeatureGate;
import app.session3.IsUserVerifiedUseCase;
import dagger.internal.Factory;

public final class AccountFactory implements Factory<IsCardActivatedUseCase> {
  private final javax.inject.Provider<IsUserVerifiedUseCase> isUserVerifiedUseCaseProvider;

  private final javax.inject.Provider<FeatureGate> featureGateProvider;

  public AccountFactory(javax.inject.Provider<IsUserVerifiedUseCase> isUserVerifiedUseCaseProvider,
      javax.inject.Provider<FeatureGate> featureGateProvider) {
    this.isUserVerifiedUseCaseProvider = isUserVerifiedUseCaseProvider;
    this.featureGateProvider = featureGateProvider;
  }

  public static AccountFactory create(javax.inject.Provider<IsUserVerifiedUseCase> isUserVerifiedUseCaseProvider,
      javax.inject.Provider<FeatureGate> featureGateProvider) {
    return new AccountFactory(isUserVerifiedUseCaseProvider, featureGateProvider);
  }

  public static IsCardActivatedUseCase newInstance(
      IsUserVerifiedUseCase isUserVerifiedUseCase, FeatureGate featureGate) {
    return new IsCardActivatedUseCase(isUserVerifiedUseCase, featureGate);
  }

  @Override
  public IsCardActivatedUseCase get() {
    return newInstance(isUserVerifiedUseCaseProvider.get(), featureGateProvider.get());
  }
}
