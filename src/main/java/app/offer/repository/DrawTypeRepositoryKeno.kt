/*
 * Fetches a single draw offer for a lottery game by building its endpoint the same way as the
 * bet-type list and passing it to the draw-offer remote source.
 */
package app.offer.repository

import app.catalog.EndpointUrls
import app.draw.toLabel
import app.feature.StartDateFeatureUseCase
import app.lottery.DrawOffer
import app.lottery.LotteryGame
import bet.detail.model.Result2
import bettype.source.BetTypeSource
import draw.offer.datasource.DrawOfferRemoteDataSource

class DrawTypeRepositoryKeno(
    private val remoteDataSource: DrawOfferRemoteDataSource,
    private val apiPropertiesRepository: EndpointUrls,
    private val isKeno2025EnabledUseCase: StartDateFeatureUseCase,
) : BetTypeSource {

    override suspend fun fetchBetType(type: LotteryGame): Result2<DrawOffer, Any> {
        // The start-date check runs on every call, so the chosen URL changes once that date has
        // been reached.
        val endPoint = apiPropertiesRepository.idUrl(type.toLabel(isKeno2025EnabledUseCase.isStartDateReached()))
        return remoteDataSource.getDrawOffer(type, endPoint)
    }
}
