/*
 * Describes one slide as decoded by kotlinx.serialization, with every field optional.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Type decodes through EditorialTypeEnumSerializer; missing elements default to an empty list.
 */
@Serializable
data class KNSlide(
    @Serializable(with = EditorialTypeEnumSerializer::class) val type: KNEditorialTypeEnum? = null,
    @SerialName("background_media") val backgroundMedia: KNMedia? = null,
    val elements: List<KNEditorialColumnElement>? = listOf()
)
