/*
 * Dagger factory that builds a BetModelMapper from four providers. The constructor and create()
 * only store them. Each get() pulls one value from each provider and passes them to the static
 * provide(), which calls the BetModelMapper constructor directly. provide() can also be called on
 * its own when the four dependencies are already resolved.
 */
package app.di.core;

import android.content.Context;

import app.bet.display.RulesPageFactory;
import app.util.DateFormatter;

public final class AppServicesFactory implements dagger.internal.Factory
{
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<DateFormatter> dataProvider;
    private final javax.inject.Provider<WelriLiaModelMapper> settingsProvider;
    private final javax.inject.Provider<RulesPageFactory> loggerProvider;

    /**
     * Nothing is fetched here. A provider that fails will only do so when get() runs.
     */
    public AppServicesFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<app.util.DateFormatter> dataProvider, javax.inject.Provider<WelriLiaModelMapper> settingsProvider, javax.inject.Provider<RulesPageFactory> loggerProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Same as calling the constructor with the four providers in the same order.
     */
    public static AppServicesFactory create(javax.inject.Provider<Context> provider, javax.inject.Provider<app.util.DateFormatter> provider2, javax.inject.Provider<WelriLiaModelMapper> provider3, javax.inject.Provider<RulesPageFactory> provider4) {
        return new AppServicesFactory(provider, provider2, provider3, provider4);
    }

    public static BetModelMapper provide(Context context, app.util.DateFormatter dateFormatter, WelriLiaModelMapper welriLiaModelMapper, RulesPageFactory rulesPageFactory) {
        return new BetModelMapper(context, dateFormatter, welriLiaModelMapper, rulesPageFactory);
    }

    /**
     * Each call builds a new BetModelMapper. Field names do not follow the types: settingsProvider
     * supplies the WelriLiaModelMapper and loggerProvider the RulesPageFactory. Argument order
     * follows provide(), not the field names.
     */
    @Override
    public BetModelMapper get() {
        return provide(contextProvider.get(), dataProvider.get(), settingsProvider.get(), loggerProvider.get());
    }
}
