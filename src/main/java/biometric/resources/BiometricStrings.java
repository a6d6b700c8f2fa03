package biometric.resources;

import res.R;

/**
 * String ids of the biometric prompt texts under the names the callers use.
 */
public final class BiometricStrings {

    private BiometricStrings() {
    }

    public static final int LOGIN_TITLE = R.string.biometric_prompt_login_title;

    public static final int LOGIN_DESCRIPTION = R.string.biometric_prompt_login_description;

    public static final int ASSOCIATION_TITLE = R.string.biometric_prompt_association_title;

    /** Takes the account email as its only argument. */
    public static final int ASSOCIATION_DESCRIPTION = R.string.biometric_prompt_association_description;
}
