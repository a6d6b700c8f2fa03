/*
 * Expands ${...} placeholders in a catalog string, using environment values from a
 * KNEnvConfigProxy and device values from a KNDeviceIdConfigProxy, which are the types
 * KNCatalogEnvMapper and KNCatalogDeviceMapper build from a KNCatalog.
 */
package fr.taltanix.appfdj.common.core.data.catalog.mapper

import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNDeviceIdConfigProxy
import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNEnvConfigProxy

fun String?.completeWithEnvAndDeviceConfig(envConfig: KNEnvConfigProxy, deviceConfig: KNDeviceIdConfigProxy): String {
    // Each replace swaps every exact, case-sensitive match in turn, so a substituted value that
    // contains a later placeholder gets expanded too; for example ${device_os}-v2 with os X
    // becomes X-v2.
    this
        ?.replace("\${fdj_domain}", envConfig.fdj.domain, ignoreCase = false)
        ?.replace("\${sto_domain}", envConfig.sto.domain, ignoreCase = false)
        ?.replace("\${fdj_media}", envConfig.fdj.media, ignoreCase = false)
        ?.replace("\${illikolive_domain}", envConfig.illikoLive.domain, ignoreCase = false)
        ?.replace("\${if_domain}", envConfig.instantFactory.domain, ignoreCase = false)
        ?.replace("\${if_lottery}", envConfig.instantFactory.lottery, ignoreCase = false)
        ?.replace("\${if_platform}", envConfig.instantFactory.platform, ignoreCase = false)
        ?.replace("\${if_server}", envConfig.instantFactory.server, ignoreCase = false)
        ?.replace("\${if_code}", envConfig.instantFactory.code, ignoreCase = false)
        ?.replace("\${leia_domain}", envConfig.leia.domain, ignoreCase = false)
        ?.replace("\${device_name}", deviceConfig.name, ignoreCase = false)
        ?.replace("\${device_id}", deviceConfig.id, ignoreCase = false)
        ?.replace("\${device_type}", deviceConfig.type, ignoreCase = false)
        ?.replace("\${device_os}", deviceConfig.os, ignoreCase = false)
        ?.let { return it }

    // Reached only when the receiver is null, because the let returns the expanded text otherwise.
    return ""
}
