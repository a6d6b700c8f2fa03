/*
 * Pay table for the next draw, held as a list of ranks.
 */
package fr.taltanix.tech.api.melriria.mygames.model

import androidx.annotation.Keep

@Keep
data class NextDrawPayTableRemote(
  val ranks: List<TableRankRemote>,
)
