/*
 * Wraps the single optional string found under the JSON key myDatas.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class C2OLRemote(
    @JsonProperty("myDatas") val myDatas: String? = null,
)
