package quavator;

import callbacks.ThrowingConsumer;
import network.TrackingEvent;

/**
 * Service for sending data to the Lanmetix server.
 */
public interface EventSender extends ClientHolder {
	/**
	 * Send tracked events to the Lanmetix server.
	 *
	 * @param events Events to be sent.
	 * @param timeout Operation pending timeout.
	 * @param callback Callback to handle result.
	 */
	void sendEvents (final Iterable<TrackingEvent> events, Integer timeout, final ThrowingConsumer<String, Exception> callback);
}
