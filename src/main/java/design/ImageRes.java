package design;

import res.R;

/**
 * Drawable ids of the carousel tiles under the names the callers use.
 */
public final class ImageRes {

    private ImageRes() {
    }

    /** Shown while a tile image loads. */
    public static final int PLACEHOLDER = R.drawable.img_placeholder;
}
