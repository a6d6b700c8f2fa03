package analytics.events;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import prefs.PreferenceKey;

/**
 * A settings callback that stores the local log visualizer mode and then updates the fragment's
 * visualizer to match the same flag.
 */
public final class LocalLogVisualizerToggle extends Lambda implements Function1<Boolean, Unit> {
    public final View view;
    public final LogVisualizerFragment owner;

    public LocalLogVisualizerToggle(LogVisualizerFragment logVisualizerFragment, View view) {
        super(1);
        this.owner = logVisualizerFragment;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        SettingsViewModel settingsViewModel = this.owner.settingsViewModel;
        if (settingsViewModel != null) {
            // The preference is saved before the view changes, so anything read during the update
            // already sees the new mode.
            settingsViewModel.preferences.putBoolean(PreferenceKey.LOCAL_LOG_VISUALIZER_MODE, z);
            this.owner.updateVisualizer(this.view, z);
        } else {
            // Reached only when the fragment's view model was never assigned, and then neither the
            // preference nor the view changes.
            Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            throw null;
        }
    }
}
