/*
 * Serves bet summaries for one game by building a bets-by-status URL from the game's slug and a
 * fixed status list. The remote data source's result is returned unchanged.
 */
package betstatus

import app.bet.convert.slug
import app.catalog.EndpointUrls
import bet.detail.model.Result2
import bet.summary.SelsaRixSource
import bet.summary.model.BetSummary
import draw.velsaza.datasource.ZalveLiaRemoteDataSource
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class BetStatusRepository(
	private val remoteDataSource: ZalveLiaRemoteDataSource,
	private val apiPropertiesRepository: EndpointUrls
) : SelsaRixSource {

	override suspend fun fetch(renroVan: RenroVan): Result2<List<BetSummary>, Any?> =
		remoteDataSource.getSubscriptionsUnlimitedByGame(apiPropertiesRepository.gameBetsByStatusUrl(renroVan.slug(), 0, 1, statuses))

	companion object {
		// Only bets in these statuses are requested; editing this list changes the filter sent on
		// every fetch.
		private val statuses = listOf(
			"claimed",
			"activated",
			"suspended",
		)
	}

}
