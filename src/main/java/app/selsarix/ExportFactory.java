/*
 * Dagger factory for PackSummaryMapper. The constructor and create() store five providers, and
 * each get() reads all five and forwards them to the static provide(), which constructs a new
 * mapper. The field names do not describe their contents: clockProvider supplies the
 * DateFormatter, dataProvider the GetPackGameUnitStake, storageProvider the
 * GetPackGameOptionPerDraw, clientProvider the GetTotalBetOfPackGamePerDraw and configProvider the
 * AmountFormatter.
 */
package app.selsarix;

import app.util.AmountFormatter;
import app.util.DateFormatter;
import bet.pack.GetPackGameOptionPerDraw;
import bet.pack.GetPackGameUnitStake;
import bet.pack.GetTotalBetOfPackGamePerDraw;

public final class ExportFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<DateFormatter> clockProvider;
    private final javax.inject.Provider<GetPackGameUnitStake> dataProvider;
    private final javax.inject.Provider<GetPackGameOptionPerDraw> storageProvider;
    private final javax.inject.Provider<GetTotalBetOfPackGamePerDraw> clientProvider;
    private final javax.inject.Provider<AmountFormatter> configProvider;

    public ExportFactory(javax.inject.Provider<app.util.DateFormatter> provider, javax.inject.Provider<GetPackGameUnitStake> provider2, javax.inject.Provider<GetPackGameOptionPerDraw> provider3, javax.inject.Provider<GetTotalBetOfPackGamePerDraw> provider4, javax.inject.Provider<AmountFormatter> provider5) {
        this.clockProvider = provider;
        this.dataProvider = provider2;
        this.storageProvider = provider3;
        this.clientProvider = provider4;
        this.configProvider = provider5;
    }

    public static ExportFactory create(javax.inject.Provider<app.util.DateFormatter> provider, javax.inject.Provider<GetPackGameUnitStake> provider2, javax.inject.Provider<GetPackGameOptionPerDraw> provider3, javax.inject.Provider<GetTotalBetOfPackGamePerDraw> provider4, javax.inject.Provider<AmountFormatter> provider5) {
        return new ExportFactory(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * SchedulerFactory in this package takes a PackSummaryMapper provider, so a mapper built here
     * can end up inside a RecapPackModelMapper.
     */
    public static PackSummaryMapper provide(DateFormatter dateFormatter, GetPackGameUnitStake getPackGameUnitStake, GetPackGameOptionPerDraw getPackGameOptionPerDraw, GetTotalBetOfPackGamePerDraw getTotalBetOfPackGamePerDraw, AmountFormatter amountFormatter) {
        return new PackSummaryMapper(dateFormatter, getPackGameUnitStake, getPackGameOptionPerDraw, getTotalBetOfPackGamePerDraw, amountFormatter);
    }

    @Override
    public PackSummaryMapper get() {
        // Values are read in the order provide() declares them. All five types differ, so a
        // misordered argument will not compile.
        return provide(clockProvider.get(), dataProvider.get(), storageProvider.get(), clientProvider.get(), configProvider.get());
    }
}
