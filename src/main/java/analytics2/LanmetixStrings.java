/*
 * Gives the site code string resource a constant name.
 */
package analytics2;

public final class LanmetixStrings {
    public static final int SITE_CODE = R.string.lanmetix_site_code;
}
