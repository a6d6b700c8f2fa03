/*
 * Maps the screen where consent was given, popup or privacy center, onto the privacy library's
 * consent source.
 */
package privacy

import com.zentatix.lib.privacy.ETCConsentSource
import consent.ConsentScreen

internal fun ConsentScreen.toEtcConsentSource(): ETCConsentSource {
    return when (this) {
        ConsentScreen.POPUP -> ETCConsentSource.Popup
        ConsentScreen.PRIVACY_CENTER -> ETCConsentSource.PrivacyCenter
    }
}
