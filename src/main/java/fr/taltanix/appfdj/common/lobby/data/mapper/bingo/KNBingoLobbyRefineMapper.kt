/*
 * Builds the bingo lobby refine model from a list of Drupal games and saves it in the lobby's
 * refine store. Filter sections come from the bet factory and are flattened to count distinct game
 * names. Sort options with remaining time preselected are then attached. Dependencies are resolved
 * through Kodein by property delegation.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper.bingo

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy.KNDrupalGameProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSectionProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortProxies
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortProxy
import fr.taltanix.appfdj.common.lobby.store.KNLobbyRefineStoreProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * Classe responsable de la mise ne forme de toute les donnée de [KNLobbyRefineProxy]
 */
class KNBingoLobbyRefineMapper(override val di: DI, lobbyID: KNLobbyIdEnum) :
    KNBingoLobbyRefineMapperProtocol, DIAware {

    // -- Di ---------------------------------------------------------------------------------------
    private val bingoLobbyRefineBetFactory: KNBingoLobbyRefineBetFactoryProtocol by instance()

    /**
     * Passes lobbyID as the binding argument, so the store comes from the binding for this lobby
     * id.
     */
    private val lobbyRefineStore: KNLobbyRefineStoreProtocol by instance(arg = lobbyID)

    // -- Exposed ----------------------------------------------------------------------------------
    override fun toBingoLobbyRefineProxy(games: List<KNDrupalGameProxy>): KNLobbyRefineProxy {
        val sections = toBingoLobbyRefineFiltersProxy(games)
        // Collects game names from every subsection of every section, so a name can appear more
        // than once.
        val gameRefineProxy = sections.flatMap { section ->
            section.sectionProxy.flatMap { it.games }
        }
        // distinct counts a game once even if it sits in several subsections; for example, names
        // [a, b, a] give totalGames 2.
        return KNLobbyRefineProxy(
            totalGames = gameRefineProxy.distinct().size,
            sortProxy = toBingoLobbyRefineSortProxy(),
            filtersProxies = sections
        ).apply {
            // Runs on every call, so the store always holds the same instance that is returned,
            // saved under the WIDGET_BINGO key.
            lobbyRefineStore.update(
                id = KNDrupalWidgetCarouselTypeEnum.WIDGET_BINGO,
                refineProxy = this
            )
        }
    }

    //-- Utils -------------------------------------------------------------------------------------
    /**
     * Renvoie une liste de filtre trié par sous sections
     * ajout des factory à ajout dans cette fonction
     */
    fun toBingoLobbyRefineFiltersProxy(games: List<KNDrupalGameProxy>): List<KNLobbyRefineFilterSectionProxy> =
        listOf(
            bingoLobbyRefineBetFactory.getBingoLobbyRefineBetFilters(games),
        )

    /**
     * Renvoie les propriétés concernant le trie des filtres
     */
    fun toBingoLobbyRefineSortProxy(): KNLobbyRefineSortProxies =
        KNLobbyRefineSortProxies(
            sortProxies = KNLobbyRefineSortEnum.getBingoSortEnum().map {
                // Only REMAINING_TIME is marked selected; if getBingoSortEnum leaves it out, no
                // sort is selected.
                KNLobbyRefineSortProxy(
                    id = it,
                    selected = it == KNLobbyRefineSortEnum.REMAINING_TIME
                )
            }
        )
}
