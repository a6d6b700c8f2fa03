/*
 * Holds one media item decoded from JSON: its editorial type, URI, image URI read from the
 * image_uri key, and image formats, all optional.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNMedia(
    @Serializable(with = EditorialTypeEnumSerializer::class)
    val type: KNEditorialTypeEnum? = null,
    val uri: String? = null,
    @SerialName("image_uri")
    val imageUri: String? = null,
    val formats: KNImageFormats? = null,
)
