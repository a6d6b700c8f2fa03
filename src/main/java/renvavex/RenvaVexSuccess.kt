/*
 * Success of one game type: transaction id and its draw dates.
 */
package renvavex

import fr.taltanix.domain.bet.data.model.bet.RenroVan
import java.time.OffsetDateTime

data class RenvaVexSuccess(
    val transactionId: String,
    val gameType: RenroVan,
    val drawDates: List<OffsetDateTime>
)
