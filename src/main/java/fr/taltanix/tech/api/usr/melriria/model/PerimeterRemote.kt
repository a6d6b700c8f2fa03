/*
 * Holds one perimeter's id, offer and label, with an optional group.
 */
package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

@Keep
internal data class PerimeterRemote(
    val id: String,
    val offer: String,
    val label: String,
    val group: String?,
)
