/*
 * Dagger factory for RecapPackModelMapper, taking eight providers. The constructor and create()
 * only store them. Each get() reads every provider and passes the eight values to the static
 * provide(), which calls the constructor in the same order. RecapGameModelMapper and
 * PackSummaryMapper are among the inputs, and DispatcherFactory and ExportFactory in this package
 * produce those types, so one get() here can build those mappers as well.
 */
package app.selsarix;

import app.betinfo.GetBetValueTwoUseCase;
import app.betinfo.GetBetValueUseCase;
import app.betinfo.GetMentionUseCase;
import app.util.AmountFormatter;
import bet.pack.GetTotalBetOfPack;
import draw.announce.usecase.GetDrawAnnounceUseCase;

public final class SchedulerFactory implements dagger.internal.Factory
{
    /**
     * Field names do not match their contents: sourceProvider holds GetBetValueTwoUseCase,
     * bufferProvider GetBetValueUseCase, storageProvider GetMentionUseCase, cacheProvider
     * GetTotalBetOfPack, clockProvider AmountFormatter, reporterProvider GetDrawAnnounceUseCase,
     * handlerProvider RecapGameModelMapper and loggerProvider PackSummaryMapper.
     */
    private final javax.inject.Provider<GetBetValueTwoUseCase> sourceProvider;
    private final javax.inject.Provider<GetBetValueUseCase> bufferProvider;
    private final javax.inject.Provider<GetMentionUseCase> storageProvider;
    private final javax.inject.Provider<GetTotalBetOfPack> cacheProvider;
    private final javax.inject.Provider<AmountFormatter> clockProvider;
    private final javax.inject.Provider<GetDrawAnnounceUseCase> reporterProvider;
    private final javax.inject.Provider<RecapGameModelMapper> handlerProvider;
    private final javax.inject.Provider<PackSummaryMapper> loggerProvider;

    public SchedulerFactory(javax.inject.Provider<GetBetValueTwoUseCase> provider, javax.inject.Provider<GetBetValueUseCase> provider2, javax.inject.Provider<GetMentionUseCase> provider3, javax.inject.Provider<GetTotalBetOfPack> provider4, javax.inject.Provider<AmountFormatter> provider5, javax.inject.Provider<GetDrawAnnounceUseCase> provider6, javax.inject.Provider<RecapGameModelMapper> provider7, javax.inject.Provider<PackSummaryMapper> provider8) {
        this.sourceProvider = provider;
        this.bufferProvider = provider2;
        this.storageProvider = provider3;
        this.cacheProvider = provider4;
        this.clockProvider = provider5;
        this.reporterProvider = provider6;
        this.handlerProvider = provider7;
        this.loggerProvider = provider8;
    }

    public static SchedulerFactory create(javax.inject.Provider<GetBetValueTwoUseCase> provider, javax.inject.Provider<GetBetValueUseCase> provider2, javax.inject.Provider<GetMentionUseCase> provider3, javax.inject.Provider<GetTotalBetOfPack> provider4, javax.inject.Provider<AmountFormatter> provider5, javax.inject.Provider<GetDrawAnnounceUseCase> provider6, javax.inject.Provider<RecapGameModelMapper> provider7, javax.inject.Provider<PackSummaryMapper> provider8) {
        return new SchedulerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Builds a new mapper from values that are already resolved and caches nothing.
     */
    public static RecapPackModelMapper provide(GetBetValueTwoUseCase getBetValueTwoUseCase, GetBetValueUseCase getBetValueUseCase, GetMentionUseCase getMentionUseCase, GetTotalBetOfPack getTotalBetOfPack, AmountFormatter amountFormatter, GetDrawAnnounceUseCase getDrawAnnounceUseCase, RecapGameModelMapper recapGameModelMapper, PackSummaryMapper packSummaryMapper) {
        return new RecapPackModelMapper(getBetValueTwoUseCase, getBetValueUseCase, getMentionUseCase, getTotalBetOfPack, amountFormatter, getDrawAnnounceUseCase, recapGameModelMapper, packSummaryMapper);
    }

    @Override
    public RecapPackModelMapper get() {
        // Arguments follow the order provide() declares. The eight types are all different, so any
        // swap fails to compile.
        return provide(sourceProvider.get(), bufferProvider.get(), storageProvider.get(), cacheProvider.get(), clockProvider.get(), reporterProvider.get(), handlerProvider.get(), loggerProvider.get());
    }
}
