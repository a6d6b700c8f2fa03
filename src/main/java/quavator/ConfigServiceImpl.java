package quavator;

import app.features.FeatureConfig;
import callbacks.ThrowingConsumer;

import common.SdkInfo;

import java.util.HashMap;
import java.util.Map;

import json.JsonParser2;
import network.GetRequest;
import network.NetworkManager;
import network.Response;

/**
 * Service for requesting and processing {@link app.features.FeatureConfig} data.
 */
public final class ConfigServiceImpl extends BaseService implements ConfigService {
	private final SdkInfo sdkInfo;
	
	public ConfigServiceImpl (final NetworkManager client, final SdkInfo sdkInfo) {
		super(client);
		
		this.sdkInfo = sdkInfo;
	}
	
	/**
	 * Retry policy that retries a failed request immediately, up to 3 times per request.
	 *
	 * @param retriesLeft Per-request counter of remaining retries.
	 * @param response Failed response.
	 * @return Retry delay, or -1 when no retries are left.
	 */
	private static long retryDelay (final byte[] retriesLeft, final Response response) {
		// Post-decrement: starting at 3 it returns 0 for the first three failures and -1 on the
		// fourth, so at most four attempts.
		return retriesLeft[0]-- > 0 ? 0L : -1L;
	}
	
	/**
	 * @return Map of additional headers to be supplied for get/post requests.
	 */
	private Map<String, String> buildHeaders () {
		// Built per request; both headers are read from sdkInfo at call time.
		return new HashMap<String, String>() {{
			put("X-Lanmetix-SDK-Type", sdkInfo.getType());
			put("X-Lanmetix-SDK-Version", sdkInfo.getVersion());
		}};
	}
	
	/**
	 * Fetch feature flag configuration from server
	 *
	 * @param siteId ID of configuration to load.
	 * @param timeout Operation pending timeout.
	 * @param callback Callback to handle result.
	 */
	@Override
	public void fetchConfig (final int siteId, Integer timeout, final ThrowingConsumer<FeatureConfig, Exception> callback) {
		final String url = client.getUrlProvider().makeConfigurationUrl(client.getEnvironment(), siteId);
		final GetRequest request =
		new GetRequest(url, buildHeaders(), timeoutOrDefault(timeout));
		// A fresh one-element array per call, so the lambda can count down while the retry counts
		// of separate fetches stay apart.
		final byte[] retriesLeft = {3};
		
		execute(request, callback, new JsonParser2.ObjectParser<>(new FeatureConfig(client.getEnvironment())), response -> retryDelay(retriesLeft, response));
	}
}
