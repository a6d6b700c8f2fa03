package commonres;

import res.R;

/**
 * Styleable ids of H1Component under the names the callers use.
 */
public final class ComponentStyleable {

    private ComponentStyleable() {
    }

    public static final int[] H1 = R.styleable.H1Component;

    public static final int H1_TITLE = R.styleable.H1Component_title;

    public static final int H1_SUBTITLE = R.styleable.H1Component_subtitle;
}
