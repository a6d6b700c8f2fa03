/*
 * Holds one non-null PreferenceStore in a public final field; the constructor rejects null and
 * does nothing else.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;
import preferences.PreferenceStore;

public final class PreferencesHolder {
    public final PreferenceStore preferencesStore;

    public PreferencesHolder(PreferenceStore preferencesStore) {
        Intrinsics.checkNotNullParameter(preferencesStore, "preferencesStore");
        this.preferencesStore = preferencesStore;
    }
}
