package resources;

import res.R;

/**
 * String ids of the sign-up banner shown under a simulation, under the names the callers use.
 */
public final class BackgroundType {

    private BackgroundType() {
    }

    /** Title of the sign-up banner. */
    public static final int bannerTitle = R.string.simulation_signup_banner_title;

    /** Text under the title. */
    public static final int bannerSubtitle = R.string.simulation_signup_banner_subtitle;

    /** Label of the banner's button. */
    public static final int bannerButtonLabel = R.string.simulation_signup_banner_button;
}
