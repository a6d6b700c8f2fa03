/*
 * Builds IsUserEligibleToBingoLimitationDecreaseUseCase for Dagger from seven dependencies: the
 * last-display-date use case, a catalog entry accessor, the current-date use case, the segment use
 * case, a catalog repository, the BetBingoLimitEnabledUseCase gate and SessionState. Each sits
 * behind its own Provider and is read only when get() runs. Two come from this package:
 * SecondaryPairProviderFactory builds GetBingoLimitationLastDisplayDateUseCase, and
 * SessionStateFactory builds SessionState.
 */
package app.session3;

import app.catalog.CatalogEntryAccessor;
import app.catalog.CatalogRepository;
import app.game.config.BetBingoLimitEnabledUseCase;
import dagger.internal.Factory;
import app.registration.GetSegmentUseCase;
import app.util.GetCurrentDateUseCase;

public final class SevenArgProviderFactory implements Factory {
    /**
     * The ordinal field names follow the constructor parameter order exactly, and the constructor,
     * create, newInstance and get() all pass the seven values in this same sequence.
     */
    private final javax.inject.Provider<GetBingoLimitationLastDisplayDateUseCase> firstProvider;
    private final javax.inject.Provider<CatalogEntryAccessor> secondProvider;
    private final javax.inject.Provider<GetCurrentDateUseCase> thirdProvider;
    private final javax.inject.Provider<GetSegmentUseCase> fourthProvider;
    private final javax.inject.Provider<CatalogRepository> fifthProvider;
    private final javax.inject.Provider<BetBingoLimitEnabledUseCase> sixthProvider;
    private final javax.inject.Provider<SessionState> seventhProvider;

    /**
     * Stores the Providers without calling them, so none of the seven dependencies is created
     * while the factory is being built.
     */
    public SevenArgProviderFactory(javax.inject.Provider<GetBingoLimitationLastDisplayDateUseCase> lastDisplayDateProvider, javax.inject.Provider<CatalogEntryAccessor> catalogEntryAccessorProvider, javax.inject.Provider<GetCurrentDateUseCase> currentDateProvider, javax.inject.Provider<GetSegmentUseCase> segmentProvider, javax.inject.Provider<CatalogRepository> catalogRepositoryProvider, javax.inject.Provider<BetBingoLimitEnabledUseCase> featureGateProvider, javax.inject.Provider<SessionState> sessionStateProvider) {
        this.firstProvider = lastDisplayDateProvider;
        this.secondProvider = catalogEntryAccessorProvider;
        this.thirdProvider = currentDateProvider;
        this.fourthProvider = segmentProvider;
        this.fifthProvider = catalogRepositoryProvider;
        this.sixthProvider = featureGateProvider;
        this.seventhProvider = sessionStateProvider;
    }

    public static SevenArgProviderFactory create(javax.inject.Provider<GetBingoLimitationLastDisplayDateUseCase> lastDisplayDateProvider, javax.inject.Provider<CatalogEntryAccessor> catalogEntryAccessorProvider, javax.inject.Provider<GetCurrentDateUseCase> currentDateProvider, javax.inject.Provider<GetSegmentUseCase> segmentProvider, javax.inject.Provider<CatalogRepository> catalogRepositoryProvider, javax.inject.Provider<BetBingoLimitEnabledUseCase> featureGateProvider, javax.inject.Provider<SessionState> sessionStateProvider) {
        return new SevenArgProviderFactory(lastDisplayDateProvider, catalogEntryAccessorProvider, currentDateProvider, segmentProvider, catalogRepositoryProvider, featureGateProvider, sessionStateProvider);
    }

    /**
     * Builds the use case directly from seven ready values, bypassing the Providers.
     */
    public static IsUserEligibleToBingoLimitationDecreaseUseCase newInstance(GetBingoLimitationLastDisplayDateUseCase getLastDisplayDate, CatalogEntryAccessor catalogEntryAccessor, GetCurrentDateUseCase getCurrentDate, GetSegmentUseCase getSegment, CatalogRepository catalogRepository, BetBingoLimitEnabledUseCase featureGate, SessionState sessionState) {
        return new IsUserEligibleToBingoLimitationDecreaseUseCase(getLastDisplayDate, catalogEntryAccessor, getCurrentDate, getSegment, catalogRepository, featureGate, sessionState);
    }

    @Override
    public IsUserEligibleToBingoLimitationDecreaseUseCase get() {
        // Java evaluates the arguments left to right, so the Providers are read first to seventh;
        // if one get() throws, the later Providers are not read and no use case is created.
        return newInstance(this.firstProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.fifthProvider.get(), this.sixthProvider.get(), this.seventhProvider.get());
    }
}
