package app.session3;

import jl.d_2;
import mapper.OffsetDateTimeMapper;
import app.prefs.PreferenceStore;

/**
 * Supplies a GetBingoLimitationLastDisplayDateUseCase from a preference store and a date-time
 * mapper. TripleProviderFactory passes the same pair to the save use case.
 */
public final class SecondaryPairProviderFactory implements d_2 {
    private final vo0.a_2<PreferenceStore> firstProvider;
    private final vo0.a_2<OffsetDateTimeMapper> secondProvider;

    public SecondaryPairProviderFactory(vo0.a_2<PreferenceStore> preferenceStoreProvider, vo0.a_2<OffsetDateTimeMapper> dateTimeMapperProvider) {
        this.firstProvider = preferenceStoreProvider;
        this.secondProvider = dateTimeMapperProvider;
    }

    public static SecondaryPairProviderFactory create(vo0.a_2<PreferenceStore> preferenceStoreProvider, vo0.a_2<OffsetDateTimeMapper> dateTimeMapperProvider) {
        return new SecondaryPairProviderFactory(preferenceStoreProvider, dateTimeMapperProvider);
    }

    public static GetBingoLimitationLastDisplayDateUseCase newInstance(PreferenceStore preferenceStore, OffsetDateTimeMapper dateTimeMapper) {
        return new GetBingoLimitationLastDisplayDateUseCase(preferenceStore, dateTimeMapper);
    }

    @Override
    public GetBingoLimitationLastDisplayDateUseCase get() {
        // Returns a new use case on each call, and both providers are asked every time.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
