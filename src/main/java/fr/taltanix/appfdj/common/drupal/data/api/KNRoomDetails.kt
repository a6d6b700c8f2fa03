/*
 * Room details decoded with kotlinx.serialization, mapping lowercase or short JSON keys to
 * property names; every field is a nullable string defaulting to null, so absent keys still
 * decode.
 */
package fr.taltanix.appfdj.common.drupal.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNRoomDetails(
    val id: String? = null,
    @SerialName("sts") val secondToStart: String? = null,
    @SerialName("drawpublishtime") val drawPublishTime: String? = null,
    val players: String? = null,
    @SerialName("jackpotvalue") val jackpotValue: String? = null
)
