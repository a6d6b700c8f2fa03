/*
 * Lists link types; LINK is read and written as "link".
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNLinkTypeEnum {
    @SerialName("link")
    LINK
}
