/*
 * Builds GetBingoLimitationLastDisplayDateUseCase for Dagger from a PreferenceStore and an
 * OffsetDateTimeMapper. get() reads both Providers, the store first, and passes them to
 * newInstance. SevenArgProviderFactory in this package takes the result as its first dependency.
 */
package app.session3;

import dagger.internal.Factory;
import app.time.OffsetDateTimeMapper;
import app.prefs.PreferenceStore;

public final class SecondaryPairProviderFactory implements Factory {
    /**
     * The PreferenceStore sits in firstProvider and the OffsetDateTimeMapper in secondProvider;
     * TripleProviderFactory takes these two types in the same order for
     * SaveBingoLimitationLastDisplayDateUseCase.
     */
    private final javax.inject.Provider<PreferenceStore> firstProvider;
    private final javax.inject.Provider<OffsetDateTimeMapper> secondProvider;

    public SecondaryPairProviderFactory(javax.inject.Provider<PreferenceStore> preferenceStoreProvider, javax.inject.Provider<OffsetDateTimeMapper> dateTimeMapperProvider) {
        this.firstProvider = preferenceStoreProvider;
        this.secondProvider = dateTimeMapperProvider;
    }

    public static SecondaryPairProviderFactory create(javax.inject.Provider<PreferenceStore> preferenceStoreProvider, javax.inject.Provider<OffsetDateTimeMapper> dateTimeMapperProvider) {
        return new SecondaryPairProviderFactory(preferenceStoreProvider, dateTimeMapperProvider);
    }

    public static GetBingoLimitationLastDisplayDateUseCase newInstance(PreferenceStore preferenceStore, OffsetDateTimeMapper dateTimeMapper) {
        return new GetBingoLimitationLastDisplayDateUseCase(preferenceStore, dateTimeMapper);
    }

    @Override
    public GetBingoLimitationLastDisplayDateUseCase get() {
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
