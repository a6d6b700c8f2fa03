package quavator;

import app.features.FeatureConfig;
import callbacks.ThrowingConsumer;

/**
 * Service for requesting and processing {@link app.features.FeatureConfig} data.
 */
public interface ConfigService extends ClientHolder {
	/**
	 * Fetch feature flag configuration from server
	 *
	 * @param siteId ID of configuration to load.
	 * @param timeout Operation pending timeout.
	 * @param callback Callback to handle result.
	 */
	void fetchConfig (final int siteId, Integer timeout, final ThrowingConsumer<FeatureConfig, Exception> callback);
}
