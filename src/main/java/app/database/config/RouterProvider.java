/*
 * Dagger factory that yields a BetRepository: get() fetches a RalsaViaDataSource from its provider
 * and passes it with the held DatabaseModule to provideRalsaViaDataSource, whose result is typed
 * as BetRepository.
 */
package app.database.config;

import bet.receipt.BetRepository;
import ralsavia.datasource.RalsaViaDataSource;

public final class RouterProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<RalsaViaDataSource> repositoryProvider;

    public RouterProvider(DatabaseModule module, javax.inject.Provider<RalsaViaDataSource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RouterProvider create(DatabaseModule module,
            javax.inject.Provider<RalsaViaDataSource> repositoryProvider) {
        return new RouterProvider(module, repositoryProvider);
    }

    /**
     * Returns the module's BetRepository for the given RalsaViaDataSource, the same source type
     * NavigatorProvider takes.
     */
    public static BetRepository provideRouter(DatabaseModule module, RalsaViaDataSource repository) {
        // Despite its name, provideRalsaViaDataSource takes the data source and returns the
        // repository; checkNotNullFromProvides throws NullPointerException if it returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRalsaViaDataSource(repository));
    }

    @Override
    public BetRepository get() {
        return provideRouter(this.module, this.repositoryProvider.get());
    }
}
