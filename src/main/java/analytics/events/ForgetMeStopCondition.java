package analytics.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import prefs.PreferenceKey;
import prefs.PreferenceStore;

/**
 * A stop condition that is decided by the user's forget-me preference.
 */
public final class ForgetMeStopCondition extends Lambda implements Function0<StopConditionResult> {
    public final PreferenceStore preferences;

    public ForgetMeStopCondition(PreferenceStore preferenceStore) {
        super(0);
        this.preferences = preferenceStore;
    }

    @Override // kotlin.jvm.functions.Function0
    public final StopConditionResult invoke() {
        // The preference is read on every call, so a change applies to the next check. A missing
        // key counts as false and gives EVALUATE.
        return this.preferences.getBoolean(PreferenceKey.FORGET_ME, false) ? StopConditionResult.PROPAGATE_STOP : StopConditionResult.EVALUATE;
    }
}
