package deeplinkutils

import android.net.Uri
import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum

object DeeplinkUriUtils {

    /**
     * Whether the uri is one of the app's own deep links (the links its shortcuts and screens
     * build): the app's protocol with a host listed in KNDeeplinkEnum. Partner-app links and web
     * urls are not.
     */
    fun isInAppLink(uri: Uri?): Boolean {
        val scheme = uri?.scheme ?: return false
        val host = uri.host ?: return false
        return KNDeeplinkEnum.entries.any {
            it.protocol == KNDeeplinkEnum.HOME.protocol && it.protocol == scheme && it.host.matches(host)
        }
    }
}
