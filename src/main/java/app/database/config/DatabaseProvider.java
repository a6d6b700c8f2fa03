/*
 * Dagger factory for the AppDatabase itself: get() pulls an Android Context and an
 * OffsetDateTimeConverter from its two providers and passes them with the held DatabaseModule to
 * provideDatabase. The factory stores no instance, so each get() makes another provideDatabase
 * call; whether that yields a new database is up to the module.
 */
package app.database.config;

import android.content.Context;
import app.converters.OffsetDateTimeConverter;
import fr.taltanix.tech.core.data.AppDatabase;

public final class DatabaseProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<OffsetDateTimeConverter> dataSourceProvider;

    public DatabaseProvider(DatabaseModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<OffsetDateTimeConverter> dataSourceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static DatabaseProvider create(DatabaseModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<OffsetDateTimeConverter> dataSourceProvider) {
        return new DatabaseProvider(module, contextProvider, dataSourceProvider);
    }

    public static AppDatabase provideDatabase(DatabaseModule module, Context context, OffsetDateTimeConverter converter) {
        // The converter is handed to the module along with the context; a null database throws
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDatabase(context, converter));
    }

    @Override
    public AppDatabase get() {
        return provideDatabase(this.module, this.contextProvider.get(), this.dataSourceProvider.get());
    }
}
