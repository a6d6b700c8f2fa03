/*
 * Maps each consent action one-to-one onto the privacy library's action. The when has no else
 * branch, so a new ConsentAction value will not compile until it is mapped.
 */
package privacy

import com.zentatix.lib.privacy.ETCConsentAction
import consent.ConsentAction

internal fun ConsentAction.toEtcConsentAction(): ETCConsentAction {
    return when (this) {
        ConsentAction.ACCEPT_ALL -> ETCConsentAction.AcceptAll
        ConsentAction.REFUSE_ALL -> ETCConsentAction.RefuseAll
        ConsentAction.SAVE -> ETCConsentAction.Save
    }
}
