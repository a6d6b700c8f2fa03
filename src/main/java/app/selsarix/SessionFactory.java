package app.selsarix;

import app.util.GetCurrentDateUseCase;
import bet.pack.GetTotalBetOfPackGamePerDraw;

public final class SessionFactory implements jl.d_2
{
    /**
     * clientProvider supplies GetTotalBetOfPackGamePerDraw and cacheProvider the
     * GetCurrentDateUseCase, whatever the names suggest.
     */
    private final vo0.a_2<GetTotalBetOfPackGamePerDraw> clientProvider;
    private final vo0.a_2<GetCurrentDateUseCase> cacheProvider;

    public SessionFactory(vo0.a_2<GetTotalBetOfPackGamePerDraw> provider, vo0.a_2<app.util.GetCurrentDateUseCase> provider2) {
        this.clientProvider = provider;
        this.cacheProvider = provider2;
    }

    public static SessionFactory create(vo0.a_2<GetTotalBetOfPackGamePerDraw> provider, vo0.a_2<app.util.GetCurrentDateUseCase> provider2) {
        return new SessionFactory(provider, provider2);
    }

    public static PackBetMapper provide(GetTotalBetOfPackGamePerDraw getTotalBetOfPackGamePerDraw, app.util.GetCurrentDateUseCase getCurrentDateUseCase) {
        return new PackBetMapper(getTotalBetOfPackGamePerDraw, getCurrentDateUseCase);
    }

    /**
     * Each call builds a new PackBetMapper.
     */
    @Override
    public PackBetMapper get() {
        return provide(clientProvider.get(), cacheProvider.get());
    }
}
