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

    override suspend fun getDraws(): List<DrawAnnounceModel> = fetchDraws { true }

    /** Only the announces the service flags as current, one per game. */
    override suspend fun getLatestDraws(): List<DrawAnnounceModel> = fetchDraws { it.current }

    /**
     * Among the announces already fetched, the first draw of the game after lastDrawDate (the
     * earliest one when lastDrawDate is null).
     */
    override fun findDraw(gameType: MainDrawGameType, lastDrawDate: OffsetDateTime?): DrawAnnounceModel? =
        knownDraws
            .filter { draw -> draw.gameType == gameType }
            .filter { draw -> lastDrawDate == null || draw.date?.isAfter(lastDrawDate) == true }
            .minByOrNull { draw -> draw.date ?: OffsetDateTime.MAX }

    private suspend fun fetchDraws(keep: (DrawInfoRemote) -> Boolean): List<DrawAnnounceModel> {
        try {
            return when (val result = drawAnnounceDataSource.getDrawAnnounces(apiPropertiesRepository.drawAnnounceUrl)) {
                is Result2.Success -> withContext(dispatchers.defaultDispatcher) {
                    knownDraws = result.value.toDrawAnnounces { true }
                    result.value.toDrawAnnounces(keep)
                }

                else -> emptyList()
            }
        } catch (throwable: Throwable) {
            AppLogger.tag("DrawAnnounceRepository").error(throwable, "Erreur de récupération des annonces de tirages")
            return emptyList()
        }
    }

    /**
     * Joker+ announces are not supported and My Million ones are the add-on of the EuroMillions
     * draw of the same day, so neither gives an announce of its own; keep picks the others.
     */
    private fun List<DrawInfoRemote>.toDrawAnnounces(keep: (DrawInfoRemote) -> Boolean): List<DrawAnnounceModel> {
        val addons = filter { it.gameType == DrawType.MY_MILLION }
        return filter { it.gameType != DrawType.JOKER_PLUS && it.gameType != DrawType.MY_MILLION && keep(it) }
            .map { main ->
                val gameType = main.gameType.toMainDrawGameType()
                val addon = addons.firstOrNull { addon ->
                    gameType == MainDrawGameType.EUROMILLIONS &&
                        addon.plannedAt.toLocalDate() == main.plannedAt.toLocalDate()
                } ?: main
                drawAnnounceRemoteMapper.mapDrawInfo(
                    main, addon, gamesPropertiesRepository.gameCatalog(gameType.toCatalogType())
                )
            }
    }
}
