/*
 * Carries a single string id as a kept, immutable request body.
 */
package fr.taltanix.tech.api.telvefen.model.remote

import androidx.annotation.Keep

@Keep
data class OptionRequestRemote(
    val id: String)
