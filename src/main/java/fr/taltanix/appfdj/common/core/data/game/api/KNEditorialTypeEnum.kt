/*
 * Lists editorial element kinds with their serialized names. Decoding goes through
 * EditorialTypeEnumSerializer, and UNKNOWN carries a null type.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.Serializable

@Serializable(with = EditorialTypeEnumSerializer::class)
public enum class KNEditorialTypeEnum(public val type: String? = null) {
    VIDEO("video"),
    VIDEO_EMBED("videoEmbed"),
    IMAGE("image"),
    SLIDER("slider"),
    SLIDE("slide"),
    TEXT("text"),
    FILE("file"),
    UNKNOWN
}
