/*
 * Builds SetGameHabitScoringCodeUseCase for Dagger from a PreferenceStore, the same single
 * dependency that GetGameHabitScoringCodeUseCaseFactory takes for GetGameHabitScoringCodeUseCase.
 */
package app.session3;

import dagger.internal.Factory;
import app.prefs.PreferenceStore;

public final class SetGameHabitScoringCodeUseCaseFactory implements Factory {
    private final javax.inject.Provider<PreferenceStore> provider;

    public SetGameHabitScoringCodeUseCaseFactory(javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
        this.provider = preferenceStoreProvider;
    }

    public static SetGameHabitScoringCodeUseCaseFactory create(javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
        return new SetGameHabitScoringCodeUseCaseFactory(preferenceStoreProvider);
    }

    public static SetGameHabitScoringCodeUseCase newInstance(PreferenceStore preferenceStore) {
        return new SetGameHabitScoringCodeUseCase(preferenceStore);
    }

    @Override
    public SetGameHabitScoringCodeUseCase get() {
        // The PreferenceStore is taken from the Provider at call time, so each new use case gets
        // the instance the Provider returns then.
        return newInstance(this.provider.get());
    }
}
