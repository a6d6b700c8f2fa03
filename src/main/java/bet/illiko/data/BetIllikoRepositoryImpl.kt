/*
 * Submits an Illiko bet in two steps. It builds an endpoint URL from the parameters' codes, then
 * passes that URL and the same parameters to the remote data source's getHistory, returning its
 * Result2 unchanged.
 */
package bet.illiko.data

import app.catalog.EndpointUrls
import app.game.model.Bet2
import bet.detail.model.Result2
import bet.receipt.IllikoBetGateway
import di.factory.HistoryIllikoRemoteDataSource
import fr.taltanix.domain.bet.data.model.BetIllikoParameters

internal class BetIllikoRepositoryImpl(
    private val remoteDataSource: HistoryIllikoRemoteDataSource,
    private val apiPropertiesRepository: EndpointUrls,
) : IllikoBetGateway {

    override suspend fun submit(
        parameters: BetIllikoParameters,
    ): Result2<Bet2, Any> {
        // exsCode fills gameCode and ecoCode fills offerCode, so the URL depends only on these two
        // fields.
        val illikoUrl = apiPropertiesRepository.gameOfferUrl(
            gameCode = parameters.exsCode,
            offerCode = parameters.ecoCode,
        )
        return remoteDataSource.getHistory(
            url = illikoUrl,
            parameters = parameters,
        )
    }
}
