/*
 * Builds the TrackingProvider by handing seven dependencies to
 * TrackingModule.provideTrackingManager: a Context, a CoroutineScope, CoroutineDispatchers, the
 * PrivacyStore, a Json instance, the TrackerCollection and an AnalyticsConfig. get() resolves all
 * seven providers on every call and routes them through the static provideTracker. That method
 * throws via checkNotNullFromProvides if the module returns null, so callers never receive a null
 * provider.
 */
package analytics2;

import android.content.Context;

import kotlinx.serialization.json.Json;

import core.dispatchers.CoroutineDispatchers;

import fr.taltanix.tech.core.tracking.TrackingProvider;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import privacy.PrivacyStore;

public final class TrackerFactory implements Factory {
    private final javax.inject.Provider<Context> context;
    /**
     * Field names don't follow their types. consent holds the dispatchers, httpClient the CoroutineScope
     * value, logger the AnalyticsConfig and config the TrackerCollection.
     */
    private final javax.inject.Provider<CoroutineDispatchers> consent;
    /**
     * The provider named clock supplies the Json instance, which is passed to the module fifth,
     * after the PrivacyStore.
     */
    private final javax.inject.Provider<Json> clock;
    private final javax.inject.Provider<CoroutineScope> httpClient;
    private final javax.inject.Provider<AnalyticsConfig> logger;
    private final TrackingModule module;
    private final javax.inject.Provider<PrivacyStore> preferences;
    private final javax.inject.Provider<TrackerCollection> config;

    /**
     * The constructor and create take providers in the same order in which the module receives
     * their values: context, httpClient, consent, preferences, clock, config, logger.
     */
    public TrackerFactory(TrackingModule trackingModule, javax.inject.Provider<Context> context, javax.inject.Provider<CoroutineScope> httpClient, javax.inject.Provider<CoroutineDispatchers> consent, javax.inject.Provider<PrivacyStore> preferences, javax.inject.Provider<Json> clock, javax.inject.Provider<TrackerCollection> config, javax.inject.Provider<AnalyticsConfig> logger) {
        this.module = trackingModule;
        this.context = context;
        this.httpClient = httpClient;
        this.consent = consent;
        this.preferences = preferences;
        this.clock = clock;
        this.config = config;
        this.logger = logger;
    }

    public static TrackerFactory create(TrackingModule trackingModule, javax.inject.Provider<Context> context, javax.inject.Provider<CoroutineScope> httpClient, javax.inject.Provider<CoroutineDispatchers> consent, javax.inject.Provider<PrivacyStore> preferences, javax.inject.Provider<Json> clock, javax.inject.Provider<TrackerCollection> config, javax.inject.Provider<AnalyticsConfig> logger) {
        return new TrackerFactory(trackingModule, context, httpClient, consent, preferences, clock, config, logger);
    }

    /**
     * The CoroutineScope value arrives as coroutineScope. All seven values plus the module go to
     * provideTrackingManager in this same order.
     */
    public static TrackingProvider provideTracker(TrackingModule trackingModule, Context context, CoroutineScope coroutineScope, CoroutineDispatchers coroutineDispatchers, PrivacyStore privacyStore, Json clock, TrackerCollection trackerCollection, AnalyticsConfig analyticsConfig) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(trackingModule.provideTrackingManager(context, coroutineScope, coroutineDispatchers, privacyStore, clock, trackerCollection, analyticsConfig));
    }

    @Override
    public TrackingProvider get() {
        // Lookups run left to right in that order. The seven value types are all different, so
        // reordering these arguments is caught at compile time. If a provider throws, the lookups
        // after it never run.
        return provideTracker(this.module, this.context.get(), this.httpClient.get(), this.consent.get(), this.preferences.get(), this.clock.get(), this.config.get(), this.logger.get());
    }
}
