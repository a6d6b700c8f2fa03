/*
 * Forwards analytics configuration into the shared DI module's stores: the GPS id, null included,
 * is wrapped in KNDeviceUID, and the privacy source is converted to privacy choices before each
 * update.
 */
package app.impl

import analytics2.AnalyticsConfig
import fr.taltanix.appfdj.common.core.data.tracking.KNDeviceUID
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import privacy.PrivacyStore
import storemapping.toPrivacyChoicesKNPrivacyChoice

class DeviceUidAndPrivacyUpdater(
    private val diModuleProtocol: KNDIModuleProtocol
) : AnalyticsConfig {

    override fun setGpsId(gpsID: String?) {
        diModuleProtocol.deviceUIDStore.update(KNDeviceUID(gpsID))
    }

    override fun setPrivacyDataSource(privacyDataSource: PrivacyStore) {
        diModuleProtocol.privacyStore.update(privacyDataSource.toPrivacyChoicesKNPrivacyChoice())
    }
}
