/*
 * Dagger factory that yields a Clock by passing the TimeZone from its provider to the held
 * DatabaseModule's provideTimeZoneInfo; despite that method's name, its result is typed as Clock.
 */
package app.database.config;

import app.time.Clock;
import java.util.TimeZone;

public final class ClockProvider implements dagger.internal.Factory {

    private final DatabaseModule module;

    private final javax.inject.Provider<TimeZone> zoneProvider;

    public ClockProvider(DatabaseModule module, javax.inject.Provider<TimeZone> zoneProvider) {
        this.module = module;
        this.zoneProvider = zoneProvider;
    }

    public static ClockProvider create(DatabaseModule module, javax.inject.Provider<TimeZone> zoneProvider) {
        return new ClockProvider(module, zoneProvider);
    }

    public static Clock provideClock(DatabaseModule module, TimeZone zone) {
        // A null Clock from the module throws NullPointerException here instead of being returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTimeZoneInfo(zone));
    }

    @Override
    public Clock get() {
        return provideClock(this.module, this.zoneProvider.get());
    }
}
