package design.resources;

import app.resources.R;

/**
 * String ids of the design texts under the names the callers use.
 */
public final class DesignStringResources {

    private DesignStringResources() {
    }

    public static final int nextDrawLabel = R.string.next_draw;
}
