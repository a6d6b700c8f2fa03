package app.di.core;

import android.content.Context;

import app.bet.display.RulesPageFactory;
import app.util.DateFormatter;

public final class AppServicesFactory implements jl.d_2
{
    private final vo0.a_2<Context> contextProvider;
    private final vo0.a_2<DateFormatter> dataProvider;
    private final vo0.a_2<WelriLiaModelMapper> settingsProvider;
    private final vo0.a_2<RulesPageFactory> loggerProvider;

    public AppServicesFactory(vo0.a_2<Context> contextProvider, vo0.a_2<app.util.DateFormatter> dataProvider, vo0.a_2<WelriLiaModelMapper> settingsProvider, vo0.a_2<RulesPageFactory> loggerProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.settingsProvider = settingsProvider;
        this.loggerProvider = loggerProvider;
    }

    public static AppServicesFactory create(vo0.a_2<Context> provider, vo0.a_2<app.util.DateFormatter> provider2, vo0.a_2<WelriLiaModelMapper> provider3, vo0.a_2<RulesPageFactory> provider4) {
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
