package res;

/**
 * Drawable ids of the app's resources under the names the callers use.
 */
public final class DrawableIds {

    private DrawableIds() {
    }

    public static final int divider = R.drawable.divider;

    /** Certification card of a document rejected at control (INEX). */
    public static final int certificationInex = R.drawable.ic_certification_inex;

    /** Certification card of a closed account, or of a delay that has run out. */
    public static final int certificationClosed = R.drawable.ic_certification_closed;
}
