package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Remote model for a deprecated version message
 *
 * @property androidMinVersion Minimum allowed app version code
 * @property title Message title
 * @property description Message description
 * @property primaryButtonTitle Primary button title
 */
@Keep
data class DeprecatedVersionRemote(
    @JsonProperty("androidMinVersion") val androidMinVersion: Int,
    @JsonProperty("title") val title: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("primaryButtonTitle") val primaryButtonTitle: String,
)
