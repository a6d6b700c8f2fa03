/*
 * Draw announce data: optional date, game type, required primary jackpot, optional secondary
 * jackpot.
 */
package app.draw.jackpot

import fr.taltanix.domain.draw.common.model.MainDrawGameType
import java.time.OffsetDateTime

data class DrawAnnounceModel(
    val date: OffsetDateTime?,
    val gameType: MainDrawGameType,
    val primary: JackpotModel,
    val secondary: JackpotModel?
)
