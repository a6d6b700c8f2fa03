package container;

import fr.taltanix.apps.fdj.R;

/**
 * View and item-type ids of the app's resources under the names the callers use.
 */
public final class ContainerIds {

    private ContainerIds() {
    }

    public static final int compose_view = R.id.compose_view;

    public static final int content_frame = R.id.content_frame;

    public static final int error_layer = R.id.error_layer;

    public static final int toolbar = R.id.toolbar;
}
