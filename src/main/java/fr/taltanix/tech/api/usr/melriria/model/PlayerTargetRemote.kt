/*
 * Holds the list of perimeters for a player target.
 */
package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

@Keep
internal data class PlayerTargetRemote(
    val perimeters: List<PerimeterRemote>,
)
