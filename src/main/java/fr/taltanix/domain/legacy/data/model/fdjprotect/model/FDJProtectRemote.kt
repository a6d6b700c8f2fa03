/*
 * Serializable data holder that pairs an FDJProtectCodeRemote code with a color string and a text
 * string.
 */
package fr.taltanix.domain.legacy.data.model.fdjprotect.model

import fdjprotect.FDJProtectCodeRemote
import kotlinx.serialization.Serializable

@Serializable
data class FDJProtectRemote(
    val code: FDJProtectCodeRemote,
    val color: String,
    val text: String
)
