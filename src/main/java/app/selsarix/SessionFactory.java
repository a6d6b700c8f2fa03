/*
 * Dagger factory for PackBetMapper, built from a GetTotalBetOfPackGamePerDraw and a
 * GetCurrentDateUseCase. Each get() reads clientProvider, then cacheProvider, and forwards both
 * values to provide(), which constructs a new mapper. The field names do not describe the types
 * they hold, so the constructor's parameter types show the wiring.
 */
package app.selsarix;

import app.util.GetCurrentDateUseCase;
import bet.pack.GetTotalBetOfPackGamePerDraw;

public final class SessionFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<GetTotalBetOfPackGamePerDraw> clientProvider;
    private final javax.inject.Provider<GetCurrentDateUseCase> cacheProvider;

    public SessionFactory(javax.inject.Provider<GetTotalBetOfPackGamePerDraw> provider, javax.inject.Provider<app.util.GetCurrentDateUseCase> provider2) {
        this.clientProvider = provider;
        this.cacheProvider = provider2;
    }

    public static SessionFactory create(javax.inject.Provider<GetTotalBetOfPackGamePerDraw> provider, javax.inject.Provider<app.util.GetCurrentDateUseCase> provider2) {
        return new SessionFactory(provider, provider2);
    }

    public static PackBetMapper provide(GetTotalBetOfPackGamePerDraw getTotalBetOfPackGamePerDraw, app.util.GetCurrentDateUseCase getCurrentDateUseCase) {
        return new PackBetMapper(getTotalBetOfPackGamePerDraw, getCurrentDateUseCase);
    }

    @Override
    public PackBetMapper get() {
        return provide(clientProvider.get(), cacheProvider.get());
    }
}
