/*
 * One pay table rank: its amount, type string and display label, all required.
 */
package fr.taltanix.tech.api.melriria.mygames.model

import androidx.annotation.Keep
import fr.taltanix.tech.api.melriria.mypromotions.model.AmountRemote

@Keep
data class TableRankRemote(
  val amount: AmountRemote,
  val type: String,
  val label: String,
)
