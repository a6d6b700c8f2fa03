/*
 * Maps each ConsentState value one-to-one onto the matching ConsentMode used by the app.
 */
package app.analytics.piano

import analytics2.ConsentState
import app.consent.ConsentMode

fun ConsentState.toConsentMode(): ConsentMode {
    return when (this) {
        ConsentState.OPTOUT -> ConsentMode.OPT_OUT
        ConsentState.OPTIN -> ConsentMode.OPT_IN
        ConsentState.EXEMPT -> ConsentMode.ESSENTIAL
    }
}
