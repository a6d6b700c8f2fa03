/*
 * Holds optional Android version data, read from the JSON field android.
 */
package fr.taltanix.tech.api.service.hasard.common.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class MobileVersionRemote(
    @JsonProperty("android")
    val android: VersionRemote? = null
)
