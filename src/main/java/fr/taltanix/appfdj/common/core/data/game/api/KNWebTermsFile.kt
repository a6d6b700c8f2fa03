/*
 * Describes a terms file by URI, title and editorial type, with the type decoded through
 * EditorialTypeEnumSerializer.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.Serializable

@Serializable
data class KNWebTermsFile(
    val uri: String? = null,
    @Serializable(with = EditorialTypeEnumSerializer::class) val type: KNEditorialTypeEnum? = null,
    val title: String? = null
)
