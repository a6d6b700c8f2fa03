/*
 * Builds a BatchTrackerProxy through TrackingModule.provideBatchTracker from four injected values:
 * a Context, a PrivacyStore, a LiveData<Boolean> and a BuildConfig. get() pulls each value from
 * its provider in the order context, store, lifecycleFlag, policy and forwards them to the static
 * provideConsent. Callers that already hold the values can use provideConsent directly, without a
 * factory instance. Nothing is cached, so each get() returns whatever the module builds from fresh
 * provider lookups.
 */
package analytics2;

import android.content.Context;

import androidx.lifecycle.LiveData;

import buildconfig.BuildConfig;

import app.tracking5.BatchTrackerProxy;

import dagger.internal.Factory;

import privacy.PrivacyStore;

public final class ConsentFactory implements Factory {
    private final javax.inject.Provider<Context> context;
    /**
     * Holds the LiveData<Boolean> value, which is passed through without being read here.
     */
    private final javax.inject.Provider<LiveData<Boolean>> lifecycleFlag;
    private final TrackingModule module;
    /**
     * The provider named policy supplies the BuildConfig, which is passed as the last argument.
     */
    private final javax.inject.Provider<BuildConfig> policy;
    private final javax.inject.Provider<PrivacyStore> store;

    public ConsentFactory(TrackingModule trackingModule, javax.inject.Provider<Context> context, javax.inject.Provider<PrivacyStore> store, javax.inject.Provider<LiveData<Boolean>> lifecycleFlag, javax.inject.Provider<BuildConfig> policy) {
        this.module = trackingModule;
        this.context = context;
        this.store = store;
        this.lifecycleFlag = lifecycleFlag;
        this.policy = policy;
    }

    public static ConsentFactory create(TrackingModule trackingModule, javax.inject.Provider<Context> context, javax.inject.Provider<PrivacyStore> store, javax.inject.Provider<LiveData<Boolean>> lifecycleFlag, javax.inject.Provider<BuildConfig> policy) {
        return new ConsentFactory(trackingModule, context, store, lifecycleFlag, policy);
    }

    /**
     * Argument order follows provideBatchTracker. The result passes through Preconditions.checkNotNullFromProvides and is
     * returned as BatchTrackerProxy.
     */
    public static BatchTrackerProxy provideConsent(TrackingModule trackingModule, Context context, PrivacyStore privacyStore, LiveData<Boolean> lifecycleFlag, BuildConfig buildConfig) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(trackingModule.provideBatchTracker(context, privacyStore, lifecycleFlag, buildConfig));
    }

    @Override
    public BatchTrackerProxy get() {
        // A null result from the module makes checkNotNullFromProvides throw rather than hand null
        // to the caller.
        return provideConsent(this.module, this.context.get(), this.store.get(), this.lifecycleFlag.get(), this.policy.get());
    }
}
