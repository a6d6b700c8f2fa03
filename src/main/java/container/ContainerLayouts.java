package container;

import fr.taltanix.apps.fdj.R;

/**
 * Layout ids of the app's resources under the names the callers use.
 */
public final class ContainerLayouts {

    private ContainerLayouts() {
    }

    public static final int content_layout = R.layout.content_layout;
}
