package components;

import fr.taltanix.apps.fdj.R;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class ComponentLayouts {

    private ComponentLayouts() {
    }

    public static final int error_layer_item = R.layout.error_layer_item;

    public static final int input_field = R.layout.input_field;

    public static final int loading_button = R.layout.loading_button;

    public static final int progress_text = R.layout.progress_text;

    public static final int two_text = R.layout.two_text;
}
