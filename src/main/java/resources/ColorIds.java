package resources;

import fr.taltanix.apps.fdj.R;

/**
 * Colour ids of the bet details screens under the names the callers use.
 */
public final class ColorIds {

    private ColorIds() {
    }

    public static final int statusBar = R.color.status_bar;
}
