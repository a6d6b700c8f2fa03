package app.factory2;

import app.game.config.FeatureGate;
import app.session3.IsUserVerifiedUseCase;
import dagger.internal.Factory;

/**
 * IsCardActivatedUseCase combines an IsUserVerifiedUseCase with a FeatureGate; each get() builds a
 * new one from both, as obtained at that call.
 */
public final class AccountFactory implements Factory<IsCardActivatedUseCase> {
  private final vo0.a_2<IsUserVerifiedUseCase> isUserVerifiedUseCaseProvider;

  private final vo0.a_2<FeatureGate> featureGateProvider;

  public AccountFactory(vo0.a_2<IsUserVerifiedUseCase> isUserVerifiedUseCaseProvider,
      vo0.a_2<FeatureGate> featureGateProvider) {
    this.isUserVerifiedUseCaseProvider = isUserVerifiedUseCaseProvider;
    this.featureGateProvider = featureGateProvider;
  }

  public static AccountFactory create(vo0.a_2<IsUserVerifiedUseCase> isUserVerifiedUseCaseProvider,
      vo0.a_2<FeatureGate> featureGateProvider) {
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
