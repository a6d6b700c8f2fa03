package draw.announce

import app.catalog.EndpointUrls
import app.catalog.GameCatalogAccessor
import app.draw.api.DrawRepository
import app.draw.convert.toMainDrawGameType
import app.draw.jackpot.DrawAnnounceModel
import app.drawhistory.DrawAnnounceRemoteDataSource
import bet.detail.model.Result2
import core.dispatchers.CoroutineDispatchers
import draw.mapping.JackpotInfoMapper
import draw.model.DrawType
import draw.type.mapping.toCatalogType
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote
import java.time.OffsetDateTime
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.withContext
import logging.AppLogger

/** Implémentation Data Layer du dépôt des annonces de tirages. */
class DrawAnnounceRepositoryImpl(
    private val drawAnnounceDataSource: DrawAnnounceRemoteDataSource,
    private val gamesPropertiesRepository: GameCatalogAccessor,
    private val dispatchers: CoroutineDispatchers,
    private val apiPropertiesRepository: EndpointUrls,
    private val drawAnnounceRemoteMapper: JackpotInfoMapper,
) : DrawRepository {

    /** The announces of the last successful call, read by [findDraw]. */
    @Volatile
    private var knownDraws: List<DrawAnnounceModel> = emptyList()

    override suspend fun getDraws(): List<DrawAnnounceModel> = fetchDraws { mains -> mains }

    /**
     * One announce per game: the one the service flags as current, else the earliest planned.
     */
    override suspend fun getLatestDraws(): List<DrawAnnounceModel> = fetchDraws { mains ->
        mains.groupBy { it.gameType.toMainDrawGameType() }.values.map { sameGame ->
            sameGame.firstOrNull { it.current } ?: sameGame.minBy { it.plannedAt }
        }
    }

    /**
     * Among the announces already fetched, the first draw of the game after lastDrawDate (the
     * earliest one when lastDrawDate is null).
     */
    override fun findDraw(gameType: MainDrawGameType, lastDrawDate: OffsetDateTime?): DrawAnnounceModel? =
        knownDraws
            .filter { draw -> draw.gameType == gameType }
            .filter { draw -> lastDrawDate == null || draw.date?.isAfter(lastDrawDate) == true }
            .minByOrNull { draw -> draw.date ?: OffsetDateTime.MAX }

    private suspend fun fetchDraws(
        select: (List<DrawInfoRemote>) -> List<DrawInfoRemote>,
    ): List<DrawAnnounceModel> {
        try {
            return when (val result = drawAnnounceDataSource.getDrawAnnounces(apiPropertiesRepository.drawAnnounceUrl)) {
                is Result2.Success -> withContext(dispatchers.defaultDispatcher) {
                    val remotes = result.value
                    val mains = remotes.filter { it.gameType != DrawType.JOKER_PLUS && it.gameType != DrawType.MY_MILLION }
                    knownDraws = mains.map { it.toDrawAnnounce(remotes) }
                    select(mains).map { it.toDrawAnnounce(remotes) }
                }

                else -> emptyList()
            }
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Throwable) {
            AppLogger.tag("DrawAnnounceRepository").error(throwable, "Erreur de récupération des annonces de tirages")
            return emptyList()
        }
    }

    /**
     * Joker+ announces are not supported and My Million ones are the add-on of the EuroMillions
     * draw of the same day, so neither gives an announce of its own.
     */
    private fun DrawInfoRemote.toDrawAnnounce(remotes: List<DrawInfoRemote>): DrawAnnounceModel {
        val gameType = gameType.toMainDrawGameType()
        val addon = remotes.firstOrNull { addon ->
            gameType == MainDrawGameType.EUROMILLIONS &&
                addon.gameType == DrawType.MY_MILLION &&
                addon.plannedAt.toLocalDate() == plannedAt.toLocalDate()
        } ?: this
        return drawAnnounceRemoteMapper.mapDrawInfo(
            this, addon, gamesPropertiesRepository.gameCatalog(gameType.toCatalogType())
        )
    }
}
