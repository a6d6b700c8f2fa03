/*
 * Decides from the remote project configuration whether to continue. It returns EVALUATE only when
 * the project configuration's g() is nonzero and its session replay c() string is nonempty, and
 * BREAK otherwise.
 */
package analytics.events;

import com.solraren.android.core.features.config.model.JsonConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionReplayCondition extends Lambda implements Function0 {
    public final RemoteMaskingConfig configHolder;

    public SessionReplayCondition(RemoteMaskingConfig remoteMaskingConfig) {
        super(0);
        this.configHolder = remoteMaskingConfig;
    }

    @Override
    public final Object invoke() {
        String str;
        JsonConfig.ProjectConfiguration configuration = this.configHolder.configuration.getProjectConfiguration();
        // A missing project configuration counts as 0 and goes straight to BREAK.
        if ((configuration != null ? configuration.g() : 0) != 0) {
            JsonConfig.ProjectConfiguration configuration2 = this.configHolder.configuration.getProjectConfiguration();
            JsonConfig.SessionReplay replay;
            // A null configuration, session replay section or string falls back to an empty
            // string, which fails the length test.
            if (((configuration2 == null || (replay = configuration2.o()) == null || (str = replay.c()) == null) ? "" : str).length() > 0) {
                return ConditionResult.EVALUATE;
            }
        }
        return ConditionResult.BREAK;
    }
}
