// Stand-in for the Lanmetix SDK's client factory (not served): builds the stand-in client.
package lanmetix

import android.content.Context
import com.lanmetix.LanmetixClient
import com.lanmetix.LanmetixException

object LanmetixClientFactory {

    /** Visitor codes longer than this are refused. */
    private const val VISITOR_CODE_MAX_LENGTH = 255

    @JvmStatic
    @Throws(LanmetixException.SiteCodeIsEmpty::class, LanmetixException.VisitorCodeInvalid::class)
    fun create(siteCode: String, visitorCode: String, context: Context): LanmetixClient {
        if (siteCode.isBlank()) throw LanmetixException.SiteCodeIsEmpty("Site code is empty")
        if (visitorCode.isBlank() || visitorCode.length > VISITOR_CODE_MAX_LENGTH) {
            throw LanmetixException.VisitorCodeInvalid("Visitor code is not valid")
        }
        return LanmetixClient(siteCode, visitorCode)
    }
}
