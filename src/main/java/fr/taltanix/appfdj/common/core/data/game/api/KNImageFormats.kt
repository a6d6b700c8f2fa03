/*
 * Deserializes one optional string per image format from JSON, with null for each absent key.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNImageFormats(
    @SerialName("1920x1280")
    val fat: String? = null,
    @SerialName("507x760")
    val xlarge: String? = null,
    @SerialName("640x640")
    val square: String? = null,
    val large: String? = null,
    val medium: String? = null,
    val thumbnail: String? = null
)
