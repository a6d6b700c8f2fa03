/*
 * Fetches a game's bet types by building an endpoint from the game's label and then delegating the
 * request to the remote config source.
 */
package app.offer.repository

import app.catalog.EndpointUrls
import app.draw.toLabel
import app.feature.StartDateFeatureUseCase
import app.lottery.BetType
import app.lottery.LotteryGame
import bet.detail.model.Result2
import bettype.source.BetTypesSource
import draw.offer.datasource.ConfigRemoteDataSource

class DrawTypeRepository(
    private val remoteDataSource: ConfigRemoteDataSource,
    private val apiPropertiesRepository: EndpointUrls,
    private val keno2025EnabledUseCase: StartDateFeatureUseCase,
) : BetTypesSource {

    override suspend fun fetchBetTypes(type: LotteryGame): Result2<List<BetType>, Any> {
        // The label varies with whether the use case's start date has been reached, so the same
        // game can resolve to a different URL.
        val endPoint = apiPropertiesRepository.idUrl(type.toLabel(keno2025EnabledUseCase.isStartDateReached()))
        return remoteDataSource.getConfig(type, endPoint)
    }
}
