/*
 * Carries a required text with an optional link label and link.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep

/**
 * No JsonProperty annotations or defaults here, unlike its sibling models.
 */
@Keep
data class MessageInfoRemote(
    val text: String,
    val linkLabel: String?,
    val link: String?,
)
