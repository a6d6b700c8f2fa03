package app.session3;

import jl.d_2;
import app.prefs.PreferenceStore;

/**
 * Supplies a GetGameHabitScoringCodeUseCase. SetGameHabitScoringCodeUseCaseFactory takes the same
 * PreferenceStore type.
 */
public final class GetGameHabitScoringCodeUseCaseFactory implements d_2 {
    private final vo0.a_2<PreferenceStore> provider;

    public GetGameHabitScoringCodeUseCaseFactory(vo0.a_2<PreferenceStore> preferenceStoreProvider) {
        this.provider = preferenceStoreProvider;
    }

    public static GetGameHabitScoringCodeUseCaseFactory create(vo0.a_2<PreferenceStore> preferenceStoreProvider) {
        return new GetGameHabitScoringCodeUseCaseFactory(preferenceStoreProvider);
    }

    public static GetGameHabitScoringCodeUseCase newInstance(PreferenceStore preferenceStore) {
        return new GetGameHabitScoringCodeUseCase(preferenceStore);
    }

    @Override
    public GetGameHabitScoringCodeUseCase get() {
        // Returns a new instance on each call, built from the provider's current store.
        return newInstance(this.provider.get());
    }
}
