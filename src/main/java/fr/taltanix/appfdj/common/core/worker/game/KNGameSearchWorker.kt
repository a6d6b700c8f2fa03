/*
 * Filters a game list against search text with a cascade of matchers, stopping at the first one
 * that finds anything: contains or starts-with, then soundex, then groups of three characters,
 * then Levenshtein with threshold 2. The input and each game name go through the search worker's
 * normalizeStr before comparing, and the work runs on RealDefaultDispatcher. Each tier sorts its
 * hits by name, and the first tier also ranks start-with matches ahead of contains matches.
 */
package fr.taltanix.appfdj.common.core.worker.game

import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.utils.KNLoggerProtocol
import fr.taltanix.appfdj.common.core.utils.RealDefaultDispatcher
import fr.taltanix.appfdj.common.core.utils.splitToGroup
import fr.taltanix.appfdj.common.core.worker.search.KNMatchingContainsEnum
import fr.taltanix.appfdj.common.core.worker.search.KNSearchWorkerProtocol

import kotlinx.coroutines.withContext

/**
 * Filters [KNGameProxy] items whose name matches a [String] search input
 */

class KNGameSearchWorker(
    private val searchWorker: KNSearchWorkerProtocol,
    private val logger: KNLoggerProtocol
) : KNGameSearchWorkerProtocol {
    override suspend fun filterGames(
        input: String,
        games: List<KNGameProxy>
    ): List<KNGameProxy> = withContext(RealDefaultDispatcher) {
        try {
            val normalizedInput = searchWorker.normalizeStr(input)

            /** filter games with various algorithms **/
            //contains/start with
            games.mapNotNull { game ->
                val normalizedGameName = searchWorker.normalizeStr(game.name).replace("y", "i")
                when (searchWorker.getMatchingContains(
                    normalizedInput.replace("y", "i"),
                    normalizedGameName
                )) {
                    KNMatchingContainsEnum.START -> SEARCH_CRITERIA_START_WITH to game
                    KNMatchingContainsEnum.CONTAINS -> SEARCH_CRITERIA_CONTAINS to game
                    else -> null
                }
            }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // Pairs sort by relevancy first, so a START hit (1) precedes a CONTAINS hit
                    // (2), then by name within each group.
                    return@withContext it.sortedWith(compareBy({ (relevancy, _) -> relevancy }, { (_, game) -> game.name }))
                        .map { (_, game) ->
                            game
                        }
                }

            //soundex
            games.mapNotNull { game ->
                val normalizedGameName = searchWorker.normalizeStr(game.name)
                if (searchWorker.isMatchingSoundex(
                        normalizedInput,
                        normalizedGameName
                    )
                ) SEARCH_CRITERIA_SOUNDEX to game else null
            }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    return@withContext it.map { (_, game) ->
                        game
                    }.sortedBy { it.name }
                }

            //group matching
            val inputSplitted = normalizedInput.splitToGroup(GROUP_MATCHING_LENGTH)
            // Half the number of input groups, as a Double, passed as the required share; for
            // example four groups give 2.0 and three give 1.5.
            val samePartRequired = inputSplitted.size / 2.0
            games.mapNotNull {
                val normalizedGameName = searchWorker.normalizeStr(it.name)
                if (searchWorker.isMatchingSplittedContains(
                        inputSplitted,
                        samePartRequired,
                        GROUP_MATCHING_LENGTH,
                        normalizedGameName
                    )
                ) SEARCH_CRITERIA_GROUP_MATCHING to it else null
            }
                .takeIf { it.isNotEmpty() }
                ?.let {
                    return@withContext it.map { (_, game) ->
                        game
                    }.sortedBy { it.name }
                }

            //lev distance
            return@withContext games.filter {
                searchWorker.isMatchingLevenshtein(
                    normalizedInput,
                    searchWorker.normalizeStr(it.name),
                    threshold = 2
                )
            }
                .sortedBy { it.name }
        } catch (t: Throwable) {
            // Any failure in a matcher yields no results instead of propagating to the caller.
            emptyList()
        }

    }

    companion object {
        private const val SEARCH_CRITERIA_START_WITH = 1
        private const val SEARCH_CRITERIA_CONTAINS = 2
        private const val SEARCH_CRITERIA_SOUNDEX = 1
        private const val SEARCH_CRITERIA_GROUP_MATCHING = 1

        private const val GROUP_MATCHING_LENGTH = 3
    }
}
