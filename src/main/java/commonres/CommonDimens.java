package commonres;

import res.R;

/**
 * Dimension ids shared by the components under the names the callers use.
 */
public final class CommonDimens {

    private CommonDimens() {
    }

    /** Padding around the error layer. */
    public static final int layerPadding = R.dimen.error_layer_padding;
}
