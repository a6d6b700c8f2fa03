/*
 * Supplies an Analytics instance on demand. Each get() asks the FirebaseTracker provider for a
 * tracker and passes it, with the stored TrackingModule, to the static provideAnalytics, which
 * delegates to the module's provideFirebaseTracker. Nothing is cached, so every get() repeats both
 * the lookup and the module call.
 */
package analytics2;

import analytics.Analytics;

import analytics3.FirebaseTracker;

import dagger.internal.Factory;

public final class AnalyticsFactory implements Factory {
    private final TrackingModule module;
    private final javax.inject.Provider<FirebaseTracker> tracker;

    public AnalyticsFactory(TrackingModule trackingModule, javax.inject.Provider<FirebaseTracker> tracker) {
        this.module = trackingModule;
        this.tracker = tracker;
    }

    public static AnalyticsFactory create(TrackingModule trackingModule, javax.inject.Provider<FirebaseTracker> tracker) {
        return new AnalyticsFactory(trackingModule, tracker);
    }

    /**
     * The result of the module's provideFirebaseTracker passes through Preconditions.checkNotNullFromProvides and is returned as
     * Analytics.
     */
    public static Analytics provideAnalytics(TrackingModule trackingModule, FirebaseTracker firebaseTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(trackingModule.provideFirebaseTracker(firebaseTracker));
    }

    @Override
    public Analytics get() {
        // The tracker provider is queried again on each call, and a null module result makes
        // checkNotNullFromProvides throw instead of returning null.
        return provideAnalytics(this.module, this.tracker.get());
    }
}
