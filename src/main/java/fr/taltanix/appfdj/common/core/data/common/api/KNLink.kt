/*
 * Describes a link with optional colors, type and content; every field defaults to null when
 * absent.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNLink (
    @SerialName("text_color") val textColor: String? = null,
    @SerialName("background_color") val backgroundColor: String? = null,
    val type: KNLinkTypeEnum? = null,
    @SerialName("link") val content: KNLinkContent? = null
)
