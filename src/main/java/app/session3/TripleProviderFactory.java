/*
 * Builds SaveBingoLimitationLastDisplayDateUseCase for Dagger from a PreferenceStore, an
 * OffsetDateTimeMapper and a GetCurrentDateUseCase. get() reads the three Providers in that order
 * and hands the values to newInstance, which returns a new use case each time.
 */
package app.session3;

import dagger.internal.Factory;
import app.time.OffsetDateTimeMapper;
import app.prefs.PreferenceStore;
import app.util.GetCurrentDateUseCase;

public final class TripleProviderFactory implements Factory {
    /**
     * The first two dependencies match those of SecondaryPairProviderFactory, which builds
     * GetBingoLimitationLastDisplayDateUseCase; this factory adds GetCurrentDateUseCase as the
     * third.
     */
    private final javax.inject.Provider<PreferenceStore> firstProvider;
    private final javax.inject.Provider<OffsetDateTimeMapper> secondProvider;
    private final javax.inject.Provider<GetCurrentDateUseCase> thirdProvider;

    public TripleProviderFactory(javax.inject.Provider<PreferenceStore> preferenceStoreProvider, javax.inject.Provider<OffsetDateTimeMapper> dateTimeMapperProvider, javax.inject.Provider<GetCurrentDateUseCase> currentDateProvider) {
        this.firstProvider = preferenceStoreProvider;
        this.secondProvider = dateTimeMapperProvider;
        this.thirdProvider = currentDateProvider;
    }

    public static TripleProviderFactory create(javax.inject.Provider<PreferenceStore> preferenceStoreProvider, javax.inject.Provider<OffsetDateTimeMapper> dateTimeMapperProvider, javax.inject.Provider<GetCurrentDateUseCase> currentDateProvider) {
        return new TripleProviderFactory(preferenceStoreProvider, dateTimeMapperProvider, currentDateProvider);
    }

    public static SaveBingoLimitationLastDisplayDateUseCase newInstance(PreferenceStore preferenceStore, OffsetDateTimeMapper dateTimeMapper, GetCurrentDateUseCase getCurrentDate) {
        return new SaveBingoLimitationLastDisplayDateUseCase(preferenceStore, dateTimeMapper, getCurrentDate);
    }

    @Override
    public SaveBingoLimitationLastDisplayDateUseCase get() {
        // The three get() calls run left to right, so the PreferenceStore is obtained before the
        // mapper and the current-date use case.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get());
    }
}
