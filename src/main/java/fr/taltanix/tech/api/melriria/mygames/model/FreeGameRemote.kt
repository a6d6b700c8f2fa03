/*
 * A free game identified by code, with an optional playability flag.
 */
package fr.taltanix.tech.api.melriria.mygames.model

import androidx.annotation.Keep

@Keep
data class FreeGameRemote(
  val gameCode: String,
  val canPlay: Boolean?,
)
