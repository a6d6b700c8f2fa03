/*
 * Exposes the styleable arrays and attribute indices that H1Component and ErrorLayerComponent read
 * from their XML attributes.
 */
package commonres;

import res.R;

/**
 * Styleable ids of H1Component and ErrorLayerComponent under the names the callers use.
 */
public final class ComponentStyleable {

    /**
     * The private constructor keeps this constants holder from being instantiated.
     */
    private ComponentStyleable() {
    }

    public static final int[] H1 = R.styleable.H1Component;

    public static final int H1_TITLE = R.styleable.H1Component_title;

    public static final int H1_SUBTITLE = R.styleable.H1Component_subtitle;

    /**
     * Each index below is a position in this array, so LOADING_TEXT, ERROR_TEXT and the two
     * ERROR_BUTTON values only mean something in a TypedArray obtained for ERROR_LAYER, just as
     * H1_TITLE and H1_SUBTITLE belong to H1.
     */
    public static final int[] ERROR_LAYER = R.styleable.ErrorLayerComponent;

    public static final int LOADING_TEXT = R.styleable.ErrorLayerComponent_errorLayerLoadingText;

    public static final int ERROR_TEXT = R.styleable.ErrorLayerComponent_errorLayerErrorText;

    public static final int ERROR_BUTTON_ICON = R.styleable.ErrorLayerComponent_errorLayerButtonIcon;

    public static final int ERROR_BUTTON_LABEL = R.styleable.ErrorLayerComponent_errorLayerButtonLabel;
}
