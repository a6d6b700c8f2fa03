/*
 * Holds the catalog as one immutable value, with one property per section, that
 * kotlinx.serialization can decode and that Parcelize can write to an Android parcel.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every section has a default, so a payload that lacks any key still decodes, leaving that section
 * empty. The instantFactory section is read from the key "if", which is a Kotlin keyword.
 */
@Parcelize
@Serializable
data class KNCatalog(
    val general: KNGeneral = KNGeneral(),
    val fdj: KNFDJ = KNFDJ(),
    val sto: KNSTO = KNSTO(),
    val illikoLive: KNIllikolive = KNIllikolive(),
    @SerialName("if")
    val instantFactory: KNIF = KNIF(),
    val leia: KNLEIA = KNLEIA(),
    val device: KNDeviceIdsConfigWrapper = KNDeviceIdsConfigWrapper(),
    val webviews: KNWebviews = KNWebviews(),
    val services: KNServices = KNServices(),
    val stores: KNStores = KNStores(),
    val rules: KNRules = KNRules(),
    val features: KNFeatures = KNFeatures(),
    val config: KNConfigWrapper = KNConfigWrapper(),
    val mentions: KNMentions = KNMentions()
) : AndroidParcel
