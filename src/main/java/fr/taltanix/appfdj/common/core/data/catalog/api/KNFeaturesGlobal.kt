/*
 * Holds nine feature switches, each a KNDeviceConfigBool defaulting to its no-argument instance,
 * so a field missing from serialized input takes that default. The class can be serialized with
 * kotlinx.serialization and passed between Android components as a Parcelize parcel.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class KNFeaturesGlobal(
    val isAuthenticationEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isDrawInfoEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isLotoEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isEumlEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isEurodreamsEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isCrescendoEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isKenoEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isAmigoEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isBetRecapWelriLiaEnabled: KNDeviceConfigBool = KNDeviceConfigBool()

) : AndroidParcel {
    /**
     * Returns 0, declaring no special objects such as file descriptors in the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }
}
