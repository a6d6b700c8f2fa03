package analytics2;

import android.content.Context;

import androidx.lifecycle.LiveData;

import buildconfig.BuildConfig;

import app.tracking5.BatchTrackerProxy;

import jl.d_2;

import privacy.PrivacyStore;

public final class ConsentFactory implements d_2 {
    private final vo0.a_2<Context> context;
    /**
     * Holds the LiveData<Boolean> value, which is passed through without being read here.
     */
    private final vo0.a_2<LiveData<Boolean>> lifecycleFlag;
    private final TrackingModule module;
    private final vo0.a_2<BuildConfig> policy;
    private final vo0.a_2<PrivacyStore> store;

    public ConsentFactory(TrackingModule trackingModule, vo0.a_2<Context> context, vo0.a_2<PrivacyStore> store, vo0.a_2<LiveData<Boolean>> lifecycleFlag, vo0.a_2<BuildConfig> policy) {
        this.module = trackingModule;
        this.context = context;
        this.store = store;
        this.lifecycleFlag = lifecycleFlag;
        this.policy = policy;
    }

    public static ConsentFactory create(TrackingModule trackingModule, vo0.a_2<Context> context, vo0.a_2<PrivacyStore> store, vo0.a_2<LiveData<Boolean>> lifecycleFlag, vo0.a_2<BuildConfig> policy) {
        return new ConsentFactory(trackingModule, context, store, lifecycleFlag, policy);
    }

    /**
     * Argument order follows provideBatchTracker. The result passes through jl.c_2.c and is
     * returned as BatchTrackerProxy.
     */
    public static BatchTrackerProxy provideConsent(TrackingModule trackingModule, Context context, PrivacyStore privacyStore, LiveData<Boolean> lifecycleFlag, BuildConfig buildConfig) {
        return jl.c_2.c(trackingModule.provideBatchTracker(context, privacyStore, lifecycleFlag, buildConfig));
    }

    @Override
    public BatchTrackerProxy get() {
        // Sources are read in constructor parameter order: context, store, flag, then build
        // config.
        return provideConsent(this.module, this.context.get(), this.store.get(), this.lifecycleFlag.get(), this.policy.get());
    }
}
