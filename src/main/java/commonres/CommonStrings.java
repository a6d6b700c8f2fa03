package commonres;

import res.R;

/**
 * String ids shared by the components under the names the callers use.
 */
public final class CommonStrings {

    private CommonStrings() {
    }

    /** Default text while loading. */
    public static final int loading = R.string.error_layer_loading;

    /** Default text when loading failed. */
    public static final int errorLoading = R.string.error_layer_error_loading;

    /** Default label of the retry button. */
    public static final int retry = R.string.retry;
}
