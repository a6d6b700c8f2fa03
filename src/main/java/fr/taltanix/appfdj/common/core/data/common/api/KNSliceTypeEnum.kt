/*
 * Maps the slice type strings banner, carousel and static to constants when kotlinx serialization
 * decodes or encodes them.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNSliceTypeEnum {
    @SerialName(value = "banner")
    BANNER,

    @SerialName(value = "carousel")
    CAROUSEL,

    @SerialName(value = "static")
    STATIC
}
