/*
 * Dagger factory whose get() takes an AnalyticsFacade from settingsProvider on every call and
 * passes it to provide(), which returns a new PackTrackingEvents. create() only forwards to the
 * constructor.
 */
package app.selsarix;

import analytics2.AnalyticsFacade;

public final class ParserFactory implements dagger.internal.Factory
{

    private final javax.inject.Provider<AnalyticsFacade> settingsProvider;



    public ParserFactory(javax.inject.Provider<AnalyticsFacade> provider) {
        this.settingsProvider = provider;
    }


    public static ParserFactory create(javax.inject.Provider<AnalyticsFacade> provider) {
        return new ParserFactory(provider);
    }

    public static PackTrackingEvents provide(AnalyticsFacade analyticsFacade) {
        return new PackTrackingEvents(analyticsFacade);
    }

    @Override
    public PackTrackingEvents get() {
        return provide(settingsProvider.get());
    }
}
