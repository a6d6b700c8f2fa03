/*
 * Builds IsUserBetLimitInitializedUseCase for Dagger. Its only dependency is a GetBetLimitUseCase,
 * which PairProviderFactory in this package constructs.
 */
package app.session3;

import dagger.internal.Factory;

public final class IsUserBetLimitInitializedUseCaseFactory implements Factory {
    private final javax.inject.Provider<GetBetLimitUseCase> provider;

    public IsUserBetLimitInitializedUseCaseFactory(javax.inject.Provider<GetBetLimitUseCase> betLimitProvider) {
        this.provider = betLimitProvider;
    }

    public static IsUserBetLimitInitializedUseCaseFactory create(javax.inject.Provider<GetBetLimitUseCase> betLimitProvider) {
        return new IsUserBetLimitInitializedUseCaseFactory(betLimitProvider);
    }

    public static IsUserBetLimitInitializedUseCase newInstance(GetBetLimitUseCase getBetLimit) {
        return new IsUserBetLimitInitializedUseCase(getBetLimit);
    }

    @Override
    public IsUserBetLimitInitializedUseCase get() {
        // Asks the Provider for a GetBetLimitUseCase on each call, so the new use case is paired
        // with whatever instance that Provider hands out then.
        return newInstance(this.provider.get());
    }
}
