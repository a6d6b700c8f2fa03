/*
 * Builds the PrivacyStore from SharedPreferences and a PrivacyTracker by calling
 * TrackingModule.providePrivacyDataSource. get() fetches both values from their providers and
 * forwards them through the static providePreferences. That method throws from
 * checkNotNullFromProvides if the module returns null.
 */
package analytics2;

import android.content.SharedPreferences;

import app.di2.PrivacyTracker;

import dagger.internal.Factory;

import privacy.PrivacyStore;

public final class PreferencesFactory implements Factory {
    /**
     * The provider named serializer supplies the PrivacyTracker, which is passed to the module
     * second, after the preferences.
     */
    private final javax.inject.Provider<PrivacyTracker> serializer;
    private final javax.inject.Provider<SharedPreferences> sharedPreferences;
    private final TrackingModule module;

    public PreferencesFactory(TrackingModule trackingModule, javax.inject.Provider<SharedPreferences> sharedPreferences, javax.inject.Provider<PrivacyTracker> serializer) {
        this.module = trackingModule;
        this.sharedPreferences = sharedPreferences;
        this.serializer = serializer;
    }

    public static PreferencesFactory create(TrackingModule trackingModule, javax.inject.Provider<SharedPreferences> sharedPreferences, javax.inject.Provider<PrivacyTracker> serializer) {
        return new PreferencesFactory(trackingModule, sharedPreferences, serializer);
    }

    public static PrivacyStore providePreferences(TrackingModule trackingModule, SharedPreferences sharedPreferences, PrivacyTracker privacyTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(trackingModule.providePrivacyDataSource(sharedPreferences, privacyTracker));
    }

    @Override
    public PrivacyStore get() {
        // Each call performs new provider lookups; no instance is kept here.
        return providePreferences(this.module, this.sharedPreferences.get(), this.serializer.get());
    }
}
