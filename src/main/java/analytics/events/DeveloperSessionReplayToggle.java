/*
 * A settings callback that receives a boolean from the UI and stores whether session replay should
 * use a forced quality level. When the flag is off, it also rewrites the stored frame rate and
 * image quality from the currently selected option. Either way, it then asks the owning fragment
 * to redraw both values.
 */
package analytics.events;

import android.view.View;

import com.solraren.android.core.features.config.model.QualityLevel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import prefs.PreferenceKey;

public final class DeveloperSessionReplayToggle extends Lambda implements Function1<Boolean, Unit> {
    public final View view;
    public final DebugSettingsFragment owner;

    public DeveloperSessionReplayToggle(DebugSettingsFragment debugSettingsFragment, View view) {
        super(1);
        this.owner = debugSettingsFragment;
        this.view = view;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        // Unboxes the flag, so a null Boolean fails here before any preference is written.
        invoke(bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        SettingsViewModel settingsViewModel = this.owner.settingsViewModel;
        if (settingsViewModel != null) {
            // The flag is written before the dependent values, so the refresh calls below read the
            // final state.
            settingsViewModel.preferences.putBoolean(PreferenceKey.DEVELOPER_SESSION_REPLAY_FORCE_QUALITY_LEVEL, z);
            // Without a forced level, the values follow the selected option.
            if (!z) {
                // When the flag is on, the stored FPS and quality values are left as they were.
                settingsViewModel.preferences.putInt(PreferenceKey.DEVELOPER_SESSION_REPLAY_FPS_VALUE,
                        QualityLevel.Companion.fromValue(settingsViewModel.selectedOption()).getFps());
            }
            if (!z) {
                // The stored image quality is the enum ordinal, so it depends on the declaration
                // order of QualityLevel.
                settingsViewModel.preferences.putInt(PreferenceKey.DEVELOPER_SESSION_REPLAY_IMAGE_QUALITY_VALUE,
                        QualityLevel.Companion.fromValue(settingsViewModel.selectedOption()).ordinal());
            }
            this.owner.refreshFps(this.view);
            this.owner.refreshImageQuality(this.view);
            return;
        }
        // Reached only when the fragment's view model was never assigned, and then nothing is
        // written.
        Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
        throw null;
    }
}
