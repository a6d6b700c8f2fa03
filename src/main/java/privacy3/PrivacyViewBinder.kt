/*
 * Contract with one bind method for each privacy activity, plus a Factory that creates binder
 * instances.
 */
package privacy3

import fr.taltanix.privacy.view.PrivacyCookiesActivity
import fr.taltanix.privacy.view.PrivacyExemptionActivity
import fr.taltanix.privacy.view.PrivacyInitActivity

interface PrivacyViewBinder {
    fun bindInit(target: PrivacyInitActivity)
    fun bindExemption(target: PrivacyExemptionActivity)
    fun bindCookies(target: PrivacyCookiesActivity)
    interface Factory {
        fun create(): PrivacyViewBinder
    }
}
