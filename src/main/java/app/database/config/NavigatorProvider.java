/*
 * Dagger factory that yields a ReceiptSyncer from a RalsaViaDataSource, a BetTypesSource and a
 * WinningsCalculator. get() takes one value from each of the three providers, left to right, and
 * passes them with the held DatabaseModule to the static provideNavigator, which a caller can also
 * use directly with values it already holds. The field names follow other roles:
 * repositoryProvider carries the data source, configProvider the bet types and storeProvider the
 * calculator.
 */
package app.database.config;

import app.winnings.WinningsCalculator;
import bet.receipt.ReceiptSyncer;
import bettype.source.BetTypesSource;
import ralsavia.datasource.RalsaViaDataSource;

public final class NavigatorProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<RalsaViaDataSource> repositoryProvider;

    private final javax.inject.Provider<BetTypesSource> configProvider;

    private final javax.inject.Provider<WinningsCalculator> storeProvider;

    public NavigatorProvider(DatabaseModule module,
            javax.inject.Provider<RalsaViaDataSource> repositoryProvider,
            javax.inject.Provider<BetTypesSource> configProvider, javax.inject.Provider<WinningsCalculator> storeProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    public static NavigatorProvider create(DatabaseModule module,
            javax.inject.Provider<RalsaViaDataSource> repositoryProvider,
            javax.inject.Provider<BetTypesSource> configProvider,
            javax.inject.Provider<WinningsCalculator> storeProvider) {
        return new NavigatorProvider(module, repositoryProvider, configProvider, storeProvider);
    }

    /**
     * Returns the ReceiptSyncer that module.provideRalsaViaBetRepository builds from the
     * flash-code source, bet types and calculator.
     */
    public static ReceiptSyncer provideNavigator(DatabaseModule module,
            RalsaViaDataSource repository, BetTypesSource config, WinningsCalculator store) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so both
        // get() and provideNavigator return only non-null syncers.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRalsaViaBetRepository(repository, config, store));
    }

    @Override
    public ReceiptSyncer get() {
        return provideNavigator(this.module, this.repositoryProvider.get(),
                this.configProvider.get(), this.storeProvider.get());
    }
}
