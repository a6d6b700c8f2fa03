package app.ui;

import res.R;

/**
 * String ids of the biometric login messages under the names the callers use.
 */
public final class BiometricMessages {

    private BiometricMessages() {
    }

    /** Shown when the biometric key was invalidated, e.g. after a new fingerprint was enrolled. */
    public static final int invalidKey = R.string.biometric_invalid_key;
}
