package quavator;

import callbacks.ThrowingConsumer;
import network.NetworkManager;
import network.PostRequest;
import network.Response;
import network.TrackingEvent;

/**
 * Service for sending data to the Lanmetix server.
 */
public class EventSenderImpl extends BaseService implements EventSender {
	private final String siteCode;
	
	public EventSenderImpl (final NetworkManager client, final String siteCode) {
		super(client);
		
		this.siteCode = siteCode;
	}
	
	/**
	 * Retry pattern for sending events: 5 sec delay for the first 3 retries of a request, 5 minutes afterwards.
	 *
	 * @param retriesLeft Per-request counter of remaining short retries.
	 * @param response Failed response.
	 * @return Retry delay in milliseconds.
	 */
	private static long retryDelay (final byte[] retriesLeft, final Response response) {
		// Never returns -1, so a failing send keeps being retried: three times after 5 seconds,
		// then every 5 minutes.
		if (retriesLeft[0] > 0) {
			--retriesLeft[0];
			return 5000L /* 5 sec */;
		}
		
		return 300000L /* 5 minutes */;
	}
	
	/**
	 * Send tracked events to the Lanmetix server.
	 *
	 * @param events Events to be sent.
	 * @param timeout Operation pending timeout.
	 * @param callback Callback to handle result.
	 */
	@Override
	public void sendEvents (final Iterable<TrackingEvent> events, Integer timeout, final ThrowingConsumer<String, Exception> callback) {
		// With no events nothing is sent and the callback is never called.
		if (!events.iterator().hasNext()) {
			return;
		}
		
		final String url = client.getUrlProvider().makeTrackingUrl(siteCode);
		final String body = serializeEvents(events);
		
		final PostRequest request =
		new PostRequest(url, null, timeoutOrDefault(timeout), body);
		final byte[] retriesLeft = {3};
		
		executeForString(request, callback, response -> retryDelay(retriesLeft, response));
	}
	
	/**
	 * Serialize supplied events, one per line.
	 *
	 * @param events Events to be serialized.
	 * @return Serialized data.
	 */
	private static String serializeEvents (final Iterable<TrackingEvent> events) {
		final StringBuilder builder = new StringBuilder();
		
		for (final TrackingEvent event : events) {
			final String data = event.getData();
			
			// Empty data is skipped and newlines go only between kept entries: "a", "", "b" gives
			// "a\nb". If every entry is empty, an empty body is still posted.
			if (data.isEmpty()) continue;
			
			if (builder.length() > 0) builder.append("\n");
			builder.append(data);
		}
		
		return builder.toString();
	}
}
