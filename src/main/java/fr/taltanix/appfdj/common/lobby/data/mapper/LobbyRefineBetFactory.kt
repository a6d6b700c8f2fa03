/*
 * Builds one "Mise" filter section from a list of bet-range filters and a list of games. For each
 * filter, games whose bet amount falls in its range are kept, and their falconName values are
 * stored under the filter's title. Each entry then becomes an unselected subsection that is
 * disabled when no game matched. Games with no amount match no filter.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper

import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSectionProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSubSectionProxy

fun List<KNLobbyRefineBetFiltersProtocol>.getLobbyRefineBetFilters(
    games: List<KNGameProxy>
): KNLobbyRefineFilterSectionProxy {

    val betMap = mutableMapOf<String, List<String>>()

    forEach { filter ->
        val filteredGames = games.filter { game ->
            val bet = game.betProxy.amount?.toFloat() ?: return@filter false
            getRefineBetFilter(filter, bet)
        }

        val refineBetMap = filteredGames.map { game ->
            game.falconName
        }

        // A null title becomes the empty key, and a repeated title replaces the earlier filter's
        // games.
        betMap[filter.title.orEmpty()] = refineBetMap
    }

    // mutableMapOf keeps insertion order, so subsections come out in the order of the filters.
    val subSectionProxies = betMap.map { (key, value) ->
        KNLobbyRefineFilterSubSectionProxy(
            title = key,
            selected = false,
            disabled = value.isEmpty(),
            totalSelectedGames = value.size,
            games = value
        )
    }

    return KNLobbyRefineFilterSectionProxy(
        sectionTitle = "Mise",
        sectionProxy = subSectionProxies
    )
}

/**
 * With both bounds, min and max are inclusive (1.50 matches 1.00–2.99); a single bound is
 * inclusive; no bounds matches nothing.
 */
private fun getRefineBetFilter(filter: KNLobbyRefineBetFiltersProtocol, bet: Float): Boolean {
    if (filter.betMin == null && filter.betMax != null) {
        return bet <= filter.betMax!!
    }

    if (filter.betMax == null && filter.betMin != null) {
        return bet >= filter.betMin!!
    }

    if (filter.betMin != null && filter.betMax != null) {
        // For example, a bet of 2.99 with min 1.00 and max 2.99 passes both checks, but 3.00 fails
        // the max check.
        return bet >= filter.betMin!! && bet <= filter.betMax!!
    }

    return false
}
