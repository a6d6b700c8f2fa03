/*
 * Builds HasGameHabitScoringCodeChangedUseCase for Dagger from two other use cases of this
 * package, GetGameHabitScoringCodeUseCase and GetUserFlowUseCase. Each comes from its own Provider
 * and is read only when get() runs.
 */
package app.session3;

import dagger.internal.Factory;

public final class HasGameHabitScoringCodeChangedUseCaseFactory implements Factory {
    /**
     * firstProvider feeds the scoring-code argument and secondProvider the user-flow argument, and
     * the constructor and get() keep that same order.
     */
    private final javax.inject.Provider<GetGameHabitScoringCodeUseCase> firstProvider;
    private final javax.inject.Provider<GetUserFlowUseCase> secondProvider;

    public HasGameHabitScoringCodeChangedUseCaseFactory(javax.inject.Provider<GetGameHabitScoringCodeUseCase> scoringCodeProvider, javax.inject.Provider<GetUserFlowUseCase> userFlowProvider) {
        this.firstProvider = scoringCodeProvider;
        this.secondProvider = userFlowProvider;
    }

    public static HasGameHabitScoringCodeChangedUseCaseFactory create(javax.inject.Provider<GetGameHabitScoringCodeUseCase> scoringCodeProvider, javax.inject.Provider<GetUserFlowUseCase> userFlowProvider) {
        return new HasGameHabitScoringCodeChangedUseCaseFactory(scoringCodeProvider, userFlowProvider);
    }

    public static HasGameHabitScoringCodeChangedUseCase newInstance(GetGameHabitScoringCodeUseCase getScoringCode, GetUserFlowUseCase getUserFlow) {
        return new HasGameHabitScoringCodeChangedUseCase(getScoringCode, getUserFlow);
    }

    @Override
    public HasGameHabitScoringCodeChangedUseCase get() {
        // Both Providers are queried on each call, first then second, before the new use case is
        // constructed.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
