/*
 * One scope entry naming a group, a game, or both; either may be null.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class PerimeterRemote(
    val group: String?,
    val game: String?
)
