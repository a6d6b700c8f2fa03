/*
 * Per-category consent flags, serialized as JSON under the keys 1, 2, 3, 4 and 6 in place of their
 * property names.
 */
package fr.taltanix.tech.core.tracking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrackersConsent(
    @SerialName("1")
    val audience: Boolean,
    @SerialName("2")
    val publicity: Boolean,
    @SerialName("3")
    val experience: Boolean,
    @SerialName("4")
    val service: Boolean,
    @SerialName("6")
    val push: Boolean,
)
