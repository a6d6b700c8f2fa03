/*
 * Schedule bounds kept as raw strings, taken from JSON keys value and end_value; each may be null.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNScheduled(
    @SerialName("value")
    val start: String? = null,
    @SerialName("end_value")
    val end: String? = null
)
