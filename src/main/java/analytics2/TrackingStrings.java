/*
 * Gives the batch_api_key string resource a constant name.
 */
package analytics2;

public final class TrackingStrings {
    public static final int batchApiKey = R.string.batch_api_key;
}
