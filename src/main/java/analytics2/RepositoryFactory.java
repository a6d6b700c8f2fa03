/*
 * Assembles a TrackerCollection from eight tracker objects by calling
 * TrackingModule.provideTrackers. The constructor stores one provider per tracker. get() resolves
 * all eight on every call and passes them through the static provideRepository in a fixed order,
 * so the collection is rebuilt from fresh provider results each time. A null collection from the
 * module makes checkNotNullFromProvides throw rather than being handed to callers.
 */
package analytics2;

import app.adjust.AdjustTrackerProxy;

import app.analytics.piano.PianoAnalyticsTrackerProxy;

import app.di2.PrivacyTracker;

import app.eulerian.EulerianTracker;

import app.tracking5.BatchTrackerProxy;

import analytics.solraren.SolrarenTracker;

import analytics3.FirebaseTracker;

import dagger.internal.Factory;

import lanmetix.LanmetixTrackerProxy;

public final class RepositoryFactory implements Factory {
    /**
     * Field names don't follow their types: consent holds the Batch tracker, cache the Lanmetix
     * tracker, policy the Solraren tracker, session the Firebase tracker, serializer the privacy
     * tracker, mapper the Eulerian tracker, remote the Piano tracker and local the Adjust tracker.
     */
    private final javax.inject.Provider<BatchTrackerProxy> consent;
    private final javax.inject.Provider<LanmetixTrackerProxy> cache;
    private final javax.inject.Provider<SolrarenTracker> policy;
    private final TrackingModule module;
    private final javax.inject.Provider<FirebaseTracker> session;
    private final javax.inject.Provider<PrivacyTracker> serializer;
    private final javax.inject.Provider<EulerianTracker> mapper;
    private final javax.inject.Provider<PianoAnalyticsTrackerProxy> remote;
    private final javax.inject.Provider<AdjustTrackerProxy> local;

    /**
     * The constructor and create take the providers in the same order in which get() resolves them
     * and provideTrackers receives them.
     */
    public RepositoryFactory(TrackingModule trackingModule, javax.inject.Provider<PrivacyTracker> serializer, javax.inject.Provider<AdjustTrackerProxy> local, javax.inject.Provider<PianoAnalyticsTrackerProxy> remote, javax.inject.Provider<EulerianTracker> mapper, javax.inject.Provider<BatchTrackerProxy> consent, javax.inject.Provider<LanmetixTrackerProxy> cache, javax.inject.Provider<FirebaseTracker> session, javax.inject.Provider<SolrarenTracker> policy) {
        this.module = trackingModule;
        this.serializer = serializer;
        this.local = local;
        this.remote = remote;
        this.mapper = mapper;
        this.consent = consent;
        this.cache = cache;
        this.session = session;
        this.policy = policy;
    }

    public static RepositoryFactory create(TrackingModule trackingModule, javax.inject.Provider<PrivacyTracker> serializer, javax.inject.Provider<AdjustTrackerProxy> local, javax.inject.Provider<PianoAnalyticsTrackerProxy> remote, javax.inject.Provider<EulerianTracker> mapper, javax.inject.Provider<BatchTrackerProxy> consent, javax.inject.Provider<LanmetixTrackerProxy> cache, javax.inject.Provider<FirebaseTracker> session, javax.inject.Provider<SolrarenTracker> policy) {
        return new RepositoryFactory(trackingModule, serializer, local, remote, mapper, consent, cache, session, policy);
    }

    /**
     * The eight trackers go to provideTrackers in exactly this order, with the privacy tracker
     * first. The result passes through Preconditions.checkNotNullFromProvides.
     */
    public static TrackerCollection provideRepository(TrackingModule trackingModule, PrivacyTracker privacyTracker, AdjustTrackerProxy adjustTrackerProxy, PianoAnalyticsTrackerProxy pianoAnalyticsTrackerProxy, EulerianTracker eulerianTracker, BatchTrackerProxy batchTrackerProxy, LanmetixTrackerProxy lanmetixTrackerProxy, FirebaseTracker firebaseTracker, SolrarenTracker solrarenTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(trackingModule.provideTrackers(privacyTracker, adjustTrackerProxy, pianoAnalyticsTrackerProxy, eulerianTracker, batchTrackerProxy, lanmetixTrackerProxy, firebaseTracker, solrarenTracker));
    }

    @Override
    public TrackerCollection get() {
        // Providers are resolved left to right: serializer, local, remote, mapper, consent, cache,
        // session, policy. All eight types differ, so reordering these arguments fails to compile
        // instead of silently swapping trackers.
        return provideRepository(this.module, this.serializer.get(), this.local.get(), this.remote.get(), this.mapper.get(), this.consent.get(), this.cache.get(), this.session.get(), this.policy.get());
    }
}
