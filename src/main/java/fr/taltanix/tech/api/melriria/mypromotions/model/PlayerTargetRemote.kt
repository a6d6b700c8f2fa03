/*
 * Wraps the list of PerimeterRemote entries that make up a player target.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class PlayerTargetRemote(val perimeters: List<PerimeterRemote>)
