// Stand-in for the Piano consents SDK (not served): lets the app's calls run; keeps consents in memory only.
package io.piano.android.consents.models

import app.consent.ConsentMode

/** Consent given for one purpose. */
data class PurposeConsent(val mode: ConsentMode)
