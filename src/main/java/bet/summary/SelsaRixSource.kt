/*
 * A suspending source of bet summaries for one RenroVan game type, returned wrapped in Result2.
 */
package bet.summary

import bet.detail.model.Result2
import bet.summary.model.BetSummary
import fr.taltanix.domain.bet.data.model.bet.RenroVan

interface SelsaRixSource {
    suspend fun fetch(gameType: RenroVan): Result2<List<BetSummary>, Any?>
}
