/*
 * Jackson model of a pages payload holding a slice list, optional player info slices and legal
 * notices info. Legal notices info is parsed by LegalNoticeEitherDeserializer rather than by
 * default binding, and the snake_case JSON keys map to camelCase properties.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@Keep
data class PagesRemote(
    val slices: List<SliceRemote> = emptyList(),
    @JsonProperty("legalnotices_info")
    @JsonDeserialize(using = LegalNoticeEitherDeserializer::class)
    val legalNoticesInfo: LegalNoticeEither? = null,
    @JsonProperty("player_info_data")
    val playerInfoData: List<SliceRemote>? = null
)
