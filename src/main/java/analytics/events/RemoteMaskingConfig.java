/*
 * Holds the preference store, SDK configuration and build information that remote masking
 * decisions depend on, plus a slot for a cached result. isSessionReplayEnabled reads the project
 * configuration on each call and returns true only when the configuration and its session-replay
 * section are both present and that section's flag is set. The nested cache pairs a force-mask
 * flag with a hash and has value equality.
 */
package analytics.events;

import buildinfo.BuildInformation;
import com.solraren.android.core.features.config.model.JsonConfig;
import config.SdkConfiguration;
import kotlin.jvm.internal.Intrinsics;
import preferences.PreferenceStore;

public final class RemoteMaskingConfig {

    public final BuildInformation buildInformation;

    public final PreferenceStore preferenceStore;

    public final SdkConfiguration configuration;

    /**
     * Starts null and is not set by the constructor, so readers must handle an absent cache.
     */
    public RemoteForceMaskingCache remoteMaskingCache;

    public RemoteMaskingConfig(
            PreferenceStore preferenceStore,
            SdkConfiguration sdkConfiguration,
            BuildInformation buildInformation) {
        Intrinsics.h(preferenceStore, "preferenceStore");
        Intrinsics.h(sdkConfiguration, "configuration");
        Intrinsics.h(buildInformation, "buildInformation");
        this.preferenceStore = preferenceStore;
        this.configuration = sdkConfiguration;
        this.buildInformation = buildInformation;
    }

    public final boolean isSessionReplayEnabled() {
        JsonConfig.SessionReplay sessionReplay;
        JsonConfig.ProjectConfiguration projectConfiguration = configuration.projectConfiguration();
        // A missing link anywhere in the chain yields false rather than an exception, so a
        // configuration that has not loaded reads as disabled.
        return (projectConfiguration == null
                        || (sessionReplay = projectConfiguration.o()) == null
                        || !sessionReplay.d())
                ? false
                : true;
    }

    public static final class RemoteForceMaskingCache {

        public final boolean isRemoteForceMaskEnabled;

        public final int hash;

        public RemoteForceMaskingCache(int hash, boolean isRemoteForceMaskEnabled) {
            this.isRemoteForceMaskEnabled = isRemoteForceMaskEnabled;
            this.hash = hash;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof RemoteForceMaskingCache)) {
                return false;
            }
            RemoteForceMaskingCache remoteForceMaskingCache = (RemoteForceMaskingCache) obj;
            return this.isRemoteForceMaskEnabled == remoteForceMaskingCache.isRemoteForceMaskEnabled
                    && this.hash == remoteForceMaskingCache.hash;
        }

        @Override
        public final int hashCode() {
            // Example: flag true with hash 7 gives 1*31+7 = 38, and flag false with hash 38 also
            // gives 38; equals() still tells these two apart.
            return (((this.isRemoteForceMaskEnabled ? 1 : 0) * 31) + this.hash);
        }

        @Override
        public final String toString() {
            return "RemoteForceMaskingCache(isRemoteForceMaskEnabled="
                    + this.isRemoteForceMaskEnabled
                    + ", hash="
                    + this.hash
                    + ")";
        }
    }
}
