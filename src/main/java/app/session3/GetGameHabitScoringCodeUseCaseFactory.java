/*
 * Builds GetGameHabitScoringCodeUseCase for Dagger from a PreferenceStore: get() takes one from
 * the stored Provider and hands it to newInstance, which creates a new use case on every call.
 */
package app.session3;

import dagger.internal.Factory;
import app.prefs.PreferenceStore;

public final class GetGameHabitScoringCodeUseCaseFactory implements Factory {
    private final javax.inject.Provider<PreferenceStore> provider;

    public GetGameHabitScoringCodeUseCaseFactory(javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
        this.provider = preferenceStoreProvider;
    }

    public static GetGameHabitScoringCodeUseCaseFactory create(javax.inject.Provider<PreferenceStore> preferenceStoreProvider) {
        return new GetGameHabitScoringCodeUseCaseFactory(preferenceStoreProvider);
    }

    /**
     * Public and static, so code that already holds a PreferenceStore can build the use case
     * without creating this factory.
     */
    public static GetGameHabitScoringCodeUseCase newInstance(PreferenceStore preferenceStore) {
        return new GetGameHabitScoringCodeUseCase(preferenceStore);
    }

    @Override
    public GetGameHabitScoringCodeUseCase get() {
        return newInstance(this.provider.get());
    }
}
