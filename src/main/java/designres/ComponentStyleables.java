package designres;

import res.R;

/**
 * Styleable ids of RoundRectCornerImageView and LoadingComponent under the names the callers use.
 */
public final class ComponentStyleables {

    private ComponentStyleables() {
    }

    public static final int[] roundRectAttrs = R.styleable.RoundRectCornerImageView;

    public static final int roundRectCornerRadius = R.styleable.RoundRectCornerImageView_cornerRadius;

    public static final int[] loadingAttrs = R.styleable.LoadingComponent;

    public static final int loadingTextColor = R.styleable.LoadingComponent_android_textColor;
}
