/*
 * Builds the refine panel model for an illiko lobby. The model holds filter sections, sort options
 * and the count of distinct games. toIllikoLobbyRefineProxy drives the flow: it takes a leading
 * bet section from the factory, then derives more sections from each game's filter tags through
 * getFilters. The obtevik section also gets an amount, built from the catalog default and the
 * lobby slice flagged obtevik. The result is saved in the refine store before it is returned, and
 * both stores are resolved for the lobby ID given at construction.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper.illiko

import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNFilterSectionProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNFilterSubSectionProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalMentionsMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.toDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSectionProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSectionObteVikAmountProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSubSectionProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortProxies
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortProxy
import fr.taltanix.appfdj.common.lobby.store.KNLobbyRefineStoreProtocol
import fr.taltanix.appfdj.common.lobby.store.KNLobbyStoreProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNIllikoLobbyRefineMapper(override val di: DI, lobbyID: KNLobbyIdEnum) : KNIllikoLobbyRefineMapperProtocol, DIAware {

    /**
     * Resolved for the constructor's lobby ID and read here only for the obtevik slice's legal
     * notices.
     */
    private val lobbyStore: KNLobbyStoreProtocol by instance(arg = lobbyID)
    private val illikoLobbyRefineBetFactory: KNIllikoLobbyRefineBetFactoryProtocol by instance()
    private val lobbyRefineStore: KNLobbyRefineStoreProtocol by instance(arg = lobbyID)
    private val catalogWorker: KNCatalogWorkerProtocol by instance()
    private val drupalMentionMapper: KNDrupalMentionsMapperProtocol by instance()

    /**
     * Read once when the mapper is built, which resolves catalogWorker right away; null means this
     * instance never attaches an obtevik amount.
     */
    private val obteVikDefaultValue: Long? = catalogWorker.get().illiko.properties.obteVikDefaultValue

    // Groups game names by filter, then filters by (section id, section label)
    private fun getFilters(games: List<KNGameProxy>): List<KNFilterSectionProxy> {
        // Example: game A tagged [f1, f2] and game B tagged [f1] give f1 -> [B, A] and f2 -> [A],
        // because each filter's lists are reversed before flattening. Games without tags are
        // dropped, and so are tags lacking a section or subsection label.
        val filters = games
            .filter { it.filters != null }
            .groupBy(
                keySelector = { it.filters!! },
                valueTransform = { it.falconName }
            )
            .flatMap { (keys, values) -> keys.map { key -> key to values } }
            .groupBy({ it.first }) { it.second }
            .mapValues { (_, games) -> games.reversed().flatten() }
            .filter { (filters, _) ->
                filters.filterSectionLabel != null && filters.filterSubSectionLabel != null
            }
        // Tags that share a section ID and label become one section, with each tag as a
        // subsection; the filter above is what makes the label non-null here.
        return filters.entries
            .groupBy({
                it.key.filterSectionID to it.key.filterSectionLabel
            }) {
                KNFilterSubSectionProxy(
                    filterSubSection = it.key.filterSubSectionLabel!!,
                    games = it.value
                )
            }
            .map { (section, subSections) ->
                KNFilterSectionProxy(
                    filterSectionID = section.first,
                    filterSection = section.second!!,
                    filterSubSection = subSections
                )
            }
    }

    fun toIllikoLobbyRefineFiltersProxy(
        id: KNIllikoLobbyIdEnum,
        games: List<KNGameProxy>
    ): List<KNLobbyRefineFilterSectionProxy> {
        val proxies = mutableListOf<KNLobbyRefineFilterSectionProxy>()
        // The bet section from the factory is always the first element.
        proxies.add(element = illikoLobbyRefineBetFactory.getIllikoLobbyRefineBetFilters(id, games))
        val filters = getFilters(games)
        // Sections keep the order from getFilters, and every subsection starts unselected with its
        // full list of game names.
        filters.map { filterSection ->
            val subSections = filterSection.filterSubSection.map { filterSubSection ->
                return@map KNLobbyRefineFilterSubSectionProxy(
                    title = filterSubSection.filterSubSection,
                    selected = false,
                    disabled = filterSubSection.games.isEmpty(),
                    totalSelectedGames = filterSubSection.games.count(),
                    games = filterSubSection.games
                )
            }
            // Only the "obtevik" section gets an amount, and only when the catalog has a
            // default value.
            val obteVikAmount =
                if (filterSection.filterSectionID == "obtevik" && obteVikDefaultValue != null) {
                    // Null when there is no raw lobby or no slice flagged obtevik; null legal
                    // notices are then passed on.
                    val superSlice = lobbyStore.getRawLobby()?.lobby?.slices?.firstOrNull { it.isObteVik == true }

                    // Dividing by 1f only turns the Long default into a Float, and the suffix is
                    // fixed to euros.
                    KNLobbyRefineFilterSectionObteVikAmountProxy(
                        amount = obteVikDefaultValue / 1.toFloat(), // todo check devise section JP
                        amountSuffix = "€",
                        exponent = drupalMentionMapper.extractExponentFromReference(
                            legalNotices = superSlice?.legalNotices
                        )
                    )
                } else {
                    null
                }
            return@map KNLobbyRefineFilterSectionProxy(
                filterSection.filterSection,
                subSections,
                obteVikAmount
            )
        }.forEach(action = proxies::add)
        return proxies
    }

    override fun toIllikoLobbyRefineProxy(
        id: KNIllikoLobbyIdEnum,
        games: List<KNGameProxy>
    ): KNLobbyRefineProxy {
        val filters = toIllikoLobbyRefineFiltersProxy(id, games)
        // A game is counted once even when it appears in several subsections or in the bet
        // section; for example, A in two filters plus B gives 2.
        val gamesCount = filters.flatMap { it.sectionProxy.flatMap { subSection -> subSection.games } }.distinct().count()
        val sortProxy = toIllikoLobbyRefineSortProxy()
        val lobbyRefineProxy = KNLobbyRefineProxy(totalGames = gamesCount, sortProxy = sortProxy, filtersProxies = filters)
        // Saved before returning, keyed by the carousel type derived from the illiko lobby ID.
        lobbyRefineStore.update(id = id.toDrupalWidgetCarouselTypeEnum(), refineProxy = lobbyRefineProxy)
        return lobbyRefineProxy
    }

    fun toIllikoLobbyRefineSortProxy(): KNLobbyRefineSortProxies {
        return KNLobbyRefineSortProxies(
            sortProxies = KNLobbyRefineSortEnum.getIllikoSortEnum().map {
                KNLobbyRefineSortProxy(
                    id = it,
                    selected = it == KNLobbyRefineSortEnum.NEW
                )
            }
        )
    }
}
