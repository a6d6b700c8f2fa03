/*
 * Groups four Keno feature flags, each a KNDeviceConfigBool, in one object that can be serialized
 * and parcelled.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding input that leaves out a flag still succeeds and gives
 * that flag a freshly constructed KNDeviceConfigBool.
 */
@Parcelize
@Serializable
data class KNFeaturesKeno(
    val isResultEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isOnlinePdjEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isRetailPdjEnabled: KNDeviceConfigBool = KNDeviceConfigBool(),
    val isNewBetRecapOptionEnabled: KNDeviceConfigBool = KNDeviceConfigBool()
) : AndroidParcel
