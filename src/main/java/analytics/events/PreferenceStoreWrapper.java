package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.PreferenceStore;

/**
 * Holds a preference store, rejecting null when it is built.
 */
public final class PreferenceStoreWrapper {
    public final PreferenceStore preferences;

    public PreferenceStoreWrapper(PreferenceStore preferenceStore) {
        // A null store throws an exception that names the parameter "preferencesStore".
        Intrinsics.checkNotNullParameter(preferenceStore, "preferencesStore");
        this.preferences = preferenceStore;
    }
}
