package resources;

import res.R;

/**
 * String ids of the identity mission row, by certification state.
 */
public final class IdentityMissionStrings {

    private IdentityMissionStrings() {
    }

    /** The identity is certified. */
    public static final int CERTIFIED = R.string.mission_identity_certified;

    /** The identity still waits for certification. */
    public static final int PENDING = R.string.mission_identity_pending;
}
