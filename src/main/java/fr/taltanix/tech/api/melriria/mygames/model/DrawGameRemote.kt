/*
 * Draw-game state: playability, amount, next draw pay table and time, each nullable so absent
 * values stay null.
 */
package fr.taltanix.tech.api.melriria.mygames.model

import androidx.annotation.Keep
import fr.taltanix.tech.api.melriria.mypromotions.model.AmountRemote
import java.time.OffsetDateTime

@Keep
data class DrawGameRemote(
  val canPlay: Boolean?,
  val amount: AmountRemote?,
  val nextDrawPayTable: NextDrawPayTableRemote?,
  val nextDrawAt: OffsetDateTime?,
)
