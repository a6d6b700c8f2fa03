package analytics2;

import app.adjust.AdjustTrackerProxy;

import app.analytics.piano.PianoAnalyticsTrackerProxy;

import app.di2.PrivacyTracker;

import app.eulerian.EulerianTracker;

import app.tracking5.BatchTrackerProxy;

import analytics.solraren.SolrarenTracker;

import analytics3.FirebaseTracker;

import jl.d_2;

import lanmetix.LanmetixTrackerProxy;

public final class RepositoryFactory implements d_2 {
    /**
     * Field names don't follow their types. Go by each field's generic type to see which tracker
     * it holds, e.g. session holds the FirebaseTracker source.
     */
    private final vo0.a_2<BatchTrackerProxy> consent;
    private final vo0.a_2<LanmetixTrackerProxy> cache;
    private final vo0.a_2<SolrarenTracker> policy;
    private final TrackingModule module;
    private final vo0.a_2<FirebaseTracker> session;
    private final vo0.a_2<PrivacyTracker> serializer;
    private final vo0.a_2<EulerianTracker> mapper;
    private final vo0.a_2<PianoAnalyticsTrackerProxy> remote;
    private final vo0.a_2<AdjustTrackerProxy> local;

    public RepositoryFactory(TrackingModule trackingModule, vo0.a_2<PrivacyTracker> serializer, vo0.a_2<AdjustTrackerProxy> local, vo0.a_2<PianoAnalyticsTrackerProxy> remote, vo0.a_2<EulerianTracker> mapper, vo0.a_2<BatchTrackerProxy> consent, vo0.a_2<LanmetixTrackerProxy> cache, vo0.a_2<FirebaseTracker> session, vo0.a_2<SolrarenTracker> policy) {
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

    public static RepositoryFactory create(TrackingModule trackingModule, vo0.a_2<PrivacyTracker> serializer, vo0.a_2<AdjustTrackerProxy> local, vo0.a_2<PianoAnalyticsTrackerProxy> remote, vo0.a_2<EulerianTracker> mapper, vo0.a_2<BatchTrackerProxy> consent, vo0.a_2<LanmetixTrackerProxy> cache, vo0.a_2<FirebaseTracker> session, vo0.a_2<SolrarenTracker> policy) {
        return new RepositoryFactory(trackingModule, serializer, local, remote, mapper, consent, cache, session, policy);
    }

    /**
     * The eight trackers go to provideTrackers in exactly this order, with the privacy tracker
     * first. The result passes through jl.c_2.c.
     */
    public static TrackerCollection provideRepository(TrackingModule trackingModule, PrivacyTracker privacyTracker, AdjustTrackerProxy adjustTrackerProxy, PianoAnalyticsTrackerProxy pianoAnalyticsTrackerProxy, EulerianTracker eulerianTracker, BatchTrackerProxy batchTrackerProxy, LanmetixTrackerProxy lanmetixTrackerProxy, FirebaseTracker firebaseTracker, SolrarenTracker solrarenTracker) {
        return jl.c_2.c(trackingModule.provideTrackers(privacyTracker, adjustTrackerProxy, pianoAnalyticsTrackerProxy, eulerianTracker, batchTrackerProxy, lanmetixTrackerProxy, firebaseTracker, solrarenTracker));
    }

    @Override
    public TrackerCollection get() {
        // Every tracker source is read on each call, in constructor parameter order, so
        // provideTrackers runs again each time.
        return provideRepository(this.module, this.serializer.get(), this.local.get(), this.remote.get(), this.mapper.get(), this.consent.get(), this.cache.get(), this.session.get(), this.policy.get());
    }
}
