package app.selsarix;

import app.betinfo.GetBetValueTwoUseCase;
import app.betinfo.GetBetValueUseCase;
import app.betinfo.GetMentionUseCase;
import app.util.AmountFormatter;
import bet.pack.GetTotalBetOfPack;
import draw.announce.usecase.GetDrawAnnounceUseCase;

public final class SchedulerFactory implements jl.d_2
{
    /**
     * Field names do not follow the types. sourceProvider and bufferProvider supply the two
     * bet-value use cases, storageProvider the mention use case, cacheProvider GetTotalBetOfPack,
     * clockProvider the AmountFormatter, reporterProvider the draw-announce use case,
     * handlerProvider RecapGameModelMapper and loggerProvider PackSummaryMapper.
     */
    private final vo0.a_2<GetBetValueTwoUseCase> sourceProvider;
    private final vo0.a_2<GetBetValueUseCase> bufferProvider;
    private final vo0.a_2<GetMentionUseCase> storageProvider;
    private final vo0.a_2<GetTotalBetOfPack> cacheProvider;
    private final vo0.a_2<AmountFormatter> clockProvider;
    private final vo0.a_2<GetDrawAnnounceUseCase> reporterProvider;
    private final vo0.a_2<RecapGameModelMapper> handlerProvider;
    private final vo0.a_2<PackSummaryMapper> loggerProvider;

    public SchedulerFactory(vo0.a_2<GetBetValueTwoUseCase> provider, vo0.a_2<GetBetValueUseCase> provider2, vo0.a_2<GetMentionUseCase> provider3, vo0.a_2<GetTotalBetOfPack> provider4, vo0.a_2<AmountFormatter> provider5, vo0.a_2<GetDrawAnnounceUseCase> provider6, vo0.a_2<RecapGameModelMapper> provider7, vo0.a_2<PackSummaryMapper> provider8) {
        this.sourceProvider = provider;
        this.bufferProvider = provider2;
        this.storageProvider = provider3;
        this.cacheProvider = provider4;
        this.clockProvider = provider5;
        this.reporterProvider = provider6;
        this.handlerProvider = provider7;
        this.loggerProvider = provider8;
    }

    public static SchedulerFactory create(vo0.a_2<GetBetValueTwoUseCase> provider, vo0.a_2<GetBetValueUseCase> provider2, vo0.a_2<GetMentionUseCase> provider3, vo0.a_2<GetTotalBetOfPack> provider4, vo0.a_2<AmountFormatter> provider5, vo0.a_2<GetDrawAnnounceUseCase> provider6, vo0.a_2<RecapGameModelMapper> provider7, vo0.a_2<PackSummaryMapper> provider8) {
        return new SchedulerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    public static RecapPackModelMapper provide(GetBetValueTwoUseCase getBetValueTwoUseCase, GetBetValueUseCase getBetValueUseCase, GetMentionUseCase getMentionUseCase, GetTotalBetOfPack getTotalBetOfPack, AmountFormatter amountFormatter, GetDrawAnnounceUseCase getDrawAnnounceUseCase, RecapGameModelMapper recapGameModelMapper, PackSummaryMapper packSummaryMapper) {
        return new RecapPackModelMapper(getBetValueTwoUseCase, getBetValueUseCase, getMentionUseCase, getTotalBetOfPack, amountFormatter, getDrawAnnounceUseCase, recapGameModelMapper, packSummaryMapper);
    }

    /**
     * Each call builds a new RecapPackModelMapper and reads all eight providers again, in
     * provide()'s order.
     */
    @Override
    public RecapPackModelMapper get() {
        return provide(sourceProvider.get(), bufferProvider.get(), storageProvider.get(), cacheProvider.get(), clockProvider.get(), reporterProvider.get(), handlerProvider.get(), loggerProvider.get());
    }
}
