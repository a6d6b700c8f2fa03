/*
 * Builds a LanmetixClient from the SITE_CODE string resource and the device's Android ID, letting
 * the factory's SiteCodeIsEmpty and VisitorCodeInvalid exceptions reach the caller.
 */
package lanmetix

import analytics2.LanmetixStrings
import android.content.Context
import app.util2.DeviceIdProvider
import com.lanmetix.LanmetixClient
import lanmetix.LanmetixClientFactory
import com.lanmetix.LanmetixException

class LanmetixClientBuilder(
	private val context: Context,
	private val settingsSecureUtils: DeviceIdProvider,
) {

	@Throws(LanmetixException.SiteCodeIsEmpty::class, LanmetixException.VisitorCodeInvalid::class)
	fun createClient(): LanmetixClient {
		return LanmetixClientFactory.create(
			context.getString(LanmetixStrings.SITE_CODE),
			settingsSecureUtils.getAndroidId(),
			context
		)
	}
}
