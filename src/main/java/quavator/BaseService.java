package quavator;

import android.util.Log;

import callbacks.ThrowingConsumer;

import com.lanmetix.LanmetixException;

import common.Result;

import java.util.Locale;

import json.JsonParser2;
import network.GetRequest;
import network.NetworkManager;
import network.Request;
import network.Response;
import network.TaskScheduler;

import org.json.JSONException;

/**
 * Abstraction for Lanmetix Rest Service.
 * Allows Lanmetix entities access supplied {@link network.NetworkManager}
 */
public class BaseService implements ClientHolder {
	protected final NetworkManager client;
	protected final TaskScheduler retryScheduler;
	
	public BaseService (final NetworkManager client) {
		this.client = client;
		
		// One scheduler per service, shared by the retries of all its requests.
		retryScheduler = new TaskScheduler();
	}
	
	/**
	 * @return Network manager instance.
	 */
	@Override
	public NetworkManager getClient () {
		return client;
	}
	
	/**
	 * Retry policy interface that allows determine retry delay for given response.
	 * A delay of -1 means that the request is not retried.
	 *
	 * @param <R> Type of response that is produced by sub services.
	 */
	@FunctionalInterface
	interface RetryDelayPolicy<R extends Response> {
		long delayFor (R response);
	}
	
	/**
	 * Helper method that ensures that timeout is set.
	 *
	 * @param timeout Timeout to be checked.
	 * @return Tries to determine actual timeout for operation.
	 */
	protected int timeoutOrDefault (final Integer timeout) {
		// Null falls back to the client's default timeout.
		return timeout == null ? client.getDefaultTimeout() : timeout;
	}
	
	/**
	 * Execute supplied request.
	 *
	 * @param request Request to be executed.
	 * @param callback Callback to handle the result.
	 * @param retryPolicy Retry policy for current operation.
	 */
	protected void executeForString (final Request request, final ThrowingConsumer<String, Exception> callback, final RetryDelayPolicy<Response> retryPolicy) {
		execute(request, callback, new JsonParser2.StringParser(), retryPolicy);
	}
	
	/**
	 * Execute supplied request.
	 *
	 * @param request Request to be executed.
	 * @param callback Callback to handle the result.
	 * @param parser Parser to transform response string representation into desired type {@link T}.
	 * @param retryPolicy Retry policy for current operation.
	 */
	protected <T> void execute (final Request request, final ThrowingConsumer<T, Exception> callback, final JsonParser2<T> parser, final RetryDelayPolicy<Response> retryPolicy) {
		client.getNetworkClient().sendRequest(request, response -> handleResponse(callback, parser, request, retryPolicy, response));
	}
	
	/**
	 * Use given parser to handle response.
	 *
	 * @param callback Callback to handle the result.
	 * @param parser Parser to transform response string representation into desired type {@link T}.
	 * @param originRequest Original request that was used.
	 * @param retryPolicy Retry policy for current operation.
	 * @param response Response to be handled.
	 * @param <T> Type of handling result data.
	 */
	private <T> void handleResponse (final ThrowingConsumer<T, Exception> callback, final JsonParser2<T> parser, final Request originRequest, final RetryDelayPolicy<Response> retryPolicy, final Response response) {
		final ResponseStatus status = new ResponseStatus(response);
		
		if (status.isSuccessful()) {
			// Without a callback the body is not parsed at all.
			if (callback != null) {
				try {
					final T object = parser.parse(response.getBody());
					
					callback.accept(Result.success(object));
				}
				catch (JSONException ex) {
					// A JSONException from parsing reaches the callback as a failure result.
					callback.accept(Result.failure(ex));
				}
			}
			
			return;
		}
		
		// Logged on every failed attempt, including ones that will be retried.
		Log.e("Lanmetix SDK", String.format("%s call '%s' failed: %s%n", getHttpMethod(originRequest), originRequest.getUrl(), status.errorMessage));
		
		// A null policy means no retry; only -1 stops retrying, and any other value, 0 included,
		// schedules a resend.
		final long retryDelayMs = retryPolicy == null ? -1L : retryPolicy.delayFor(response);
		
		if (retryDelayMs == -1L) {
			if (callback != null) callback.accept(Result.failure(status.error));
			
			return;
		}
		
		// The same request, callback, parser and policy are reused, so a policy's counter carries
		// over and the callback hears only the final outcome.
		retryScheduler.schedule(retryDelayMs, () -> resend(originRequest, callback, parser, retryPolicy));
	}
	
	/**
	 * Process retry of originally sent request.
	 *
	 * @param request Request for retry operation.
	 * @param callback Callback to handle result.
	 * @param parser Parser to transform response string representation into desired type {@link T}.
	 * @param retryPolicy Retry policy for current operation.
	 * @param <T> Type of handling result data.
	 */
	private <T> void resend (final Request request, final ThrowingConsumer<T, Exception> callback, final JsonParser2<T> parser, final RetryDelayPolicy<Response> retryPolicy) {
		execute(request, callback, parser, retryPolicy);
	}
	
	/**
	 * @param request Request for which necessary to determine HTTP method.
	 * @return HTTP method of supplied request.
	 */
	private String getHttpMethod (final Request request) {
		// Any request that is not a GetRequest is logged as POST.
		return request instanceof GetRequest ? "GET" : "POST";
	}
	
	/**
	 * @note For internal use only.
	 */
	private static class ResponseStatus {
		public final Exception error;
		public final String errorMessage;
		
		public ResponseStatus (Response response) {
			// A transport error takes precedence over the status code.
			if (response.getError() != null) {
				error = response.getError();
				errorMessage = "Error occurred: " + response.getError();
			}
			else if (response.getStatusCode() == null || response.getStatusCode() / 100 != 2) {
				error = new LanmetixException.UnexpectedResponseStatus(response.getStatusCode());
				errorMessage = String.format(Locale.US, "Received unexpected status code '%d'", response.getStatusCode());
			}
			else {
				error = null;
				errorMessage = null;
			}
		}
		
		public boolean isSuccessful () {
			// Success only when neither field was set.
			return error == null && errorMessage == null;
		}
	}
}
