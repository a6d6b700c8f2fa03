/*
 * Starts a log upload when an observed lifecycle owner stops, but only if the "log_monitoring"
 * feature is enabled.
 */
package app.lifecycle

import analytics.LogMonitor
import analytics.isFeatureEnabled
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import config.ConfigProvider
import kotlinx.coroutines.launch

class LogMonitoringObserver(
    @JvmField val monitoring: LogMonitor,
) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        monitoring.run {
            // The flag is read from the current config at every stop, so a change applies at the
            // next stop.
            if (isFeatureEnabled(ConfigProvider.current(), "log_monitoring")) {
                // The upload runs on the monitor's scope and is not awaited by onStop.
                scope.launch { doLogUpload() }
            }
        }
    }
}
