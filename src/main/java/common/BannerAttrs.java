package common;

import fr.taltanix.apps.fdj.R;

/**
 * Styleable of the game banner under the names the callers use.
 */
public final class BannerAttrs {

    private BannerAttrs() {
    }

    public static final int[] STYLEABLE = R.styleable.BannerComponent;

    public static final int BACKGROUND = R.styleable.BannerComponent_bannerBackground;
}
