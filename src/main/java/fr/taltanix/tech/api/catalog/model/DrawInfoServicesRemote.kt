package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable with a null default, so a missing key stays null. jalnerio has no
 * annotation and binds by its Kotlin property name.
 */
@Keep
data class DrawInfoServicesRemote(
    @JsonProperty("valleTro") val valleTro: String? = null,
    @JsonProperty("drawResultList") val drawResultList: String? = null,
    @JsonProperty("drawResultDetail") val drawResultDetail: String? = null,
    @JsonProperty("drawResultListByIds") val drawResultListByIds: String? = null,
    @JsonProperty("announce") val announce: String? = null,
    @JsonProperty("drawResultListByDate") val drawResultListByDate: String? = null,
    @JsonProperty("nextDraws") val nextDraws: String? = null,
    val jalnerio: String? = null
)
