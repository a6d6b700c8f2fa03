/*
 * Recognises deeplinks for the PARIONS_SPORT_EN_LIGNE entry, with no host rule, and wraps them as
 * an external-app proxy. The deeplink string is passed on unchanged, and the store comes from the
 * catalog worker's psel config for the OS the device helper reports.
 */
package fr.taltanix.appfdj.common.core.data.deeplink.mapper

import fr.taltanix.appfdj.common.core.data.deeplink.KNDeeplinkEnum
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.utils.DeviceOSModelEnum
import fr.taltanix.appfdj.common.core.utils.KNDeviceHelperProtocol
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.instance

internal class KNParionsSportEnLigneDeeplinkMapper(
    di: DI,
) : KNAbstractDeeplinkMapper(di) {

    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    private val deviceHelper: KNDeviceHelperProtocol by instance()

    override fun toDeeplinkProxy(deeplink: String): KNDeeplinkProxy? {
        // The parsed URL serves only as a check; a null result means the deeplink is not for this
        // entry.
        return if (this.getDeeplinkUrl(
                deeplink = deeplink,
                deeplinkEnum = KNDeeplinkEnum.PARIONS_SPORT_EN_LIGNE,
                hostMatchRuleEnum = KNHostMatchRuleEnum.NONE
            ) == null
        ) {
            null
        } else {
            KNDeeplinkProxy.KNExternalApp(
                deeplink = deeplink,
                store = when (deviceHelper.getOS()) {
                    DeviceOSModelEnum.ANDROID -> catalogWorker.storesConfig.psel.android
                    DeviceOSModelEnum.IOS -> catalogWorker.storesConfig.psel.ios
                }
            )
        }
    }
}
