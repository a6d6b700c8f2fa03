package fr.taltanix.appfdj.common.lobby.worker

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.worker.game.KNGamesWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortEnum
import fr.taltanix.appfdj.common.lobby.store.KNLobbyRefineStoreProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

/**
 * On centralise la logique du filtre et du tri pour chaque catalogue
 *
 */
class KNLobbyRefineWorkerFactory(

        override val di: DI,
        private val lobbyID: KNLobbyIdEnum,
        private val type: KNDrupalWidgetCarouselTypeEnum

) : KNLobbyRefineWorkerFactoryProtocol, DIAware {

    /**
     * The store is resolved per lobby; the refine proxy for this carousel type is one entry inside
     * it.
     */
    private val lobbyRefineStore: KNLobbyRefineStoreProtocol by instance(arg = lobbyID)
    private val gamesWorker: KNGamesWorkerProtocol by instance()

    // -- De KNLobbyRefineWorkerFactoryProtocol ---------------------------------------------------

    /**
     * Retourne le proxy de refine
     */
    override val refineProxy: KNLobbyRefineProxy
        get() = lobbyRefineStore[type]

    /**
     * Réalise le tri des jeux selectionnés en suivant la logique définie par le critère.
     *
     * @param proxy proxy de refine.
     * @param selectedGames liste des jeux sélectionnés par le filtre.
     *
     * @return la liste des jeux peut être vide si aucun jeu satisfait la logique de tri
     */
    override fun sortSelectedGames(proxy: KNLobbyRefineProxy, selectedGames: List<String>?): List<String>? {

        // Being a returned expression, this when must cover every carousel type, so a new enum
        // value needs its own branch here.
        return when (type) {
            // Bingo keeps the filter's order; neither the sort criterion nor the direction
            // applies.
            KNDrupalWidgetCarouselTypeEnum.WIDGET_BINGO -> {
                selectedGames
            }
            // Ids gamesWorker cannot resolve are dropped, so the result can be shorter than the
            // input; a null input stays null.
            KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_GRATTAGE,
            KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_EXCLU_WEB -> {

                // récupération des proxies de jeux
                selectedGames?.mapNotNull { gameId ->

                    gamesWorker.get(gameId)

                }?.let { gameProxies ->

                    // récupération du comparateur de jeu selon une logique de tri prise en compte
                    val comparator: Comparator<KNGameProxy> = when (proxy.sortProxy.sortProxies.firstOrNull { it.selected }?.id) {

                        // tri par dates d'ajout au catalogue
                        KNLobbyRefineSortEnum.NEW -> compareBy<KNGameProxy> { it.new }
                                .thenBy { it.created }
                                .thenByDescending { it.name }
                                .reversed()

                        // tri par mises
                        KNLobbyRefineSortEnum.BET -> compareBy { it.betProxy.amount }

                        // tri par montant des gains
                        KNLobbyRefineSortEnum.JACKPOT -> compareBy { it.prizeProxy.amount }

                        // tri par défaut
                        else -> compareBy { it.name }
                    }

                    // Output holds falconName values, not the incoming ids. For NEW, the reversed
                    // comparator gives higher new first, then later created, then name ascending.
                    gameProxies.sortedWith(comparator).map { it.falconName }

                }?.let { ids ->

                    if (proxy.sortProxy.ascendingSort) {
                        ids
                    }
                    else {
                        // Reversal applies after the criterion, so a descending NEW list also
                        // flips its tie-breaks.
                        ids.reversed()
                    }
                }
            }
        }
    }

    /**
     * Mise à jour du proxy de refine.
     *
     * @param refineProxy le proxy de refine.
     */
    override fun updateRefineProxy(refineProxy: KNLobbyRefineProxy) {
        // Writes the same slot that refineProxy reads.
        lobbyRefineStore.update(type, refineProxy)
    }

    // -- Sous-types ------------------------------------------------------------------------------

    data class KNArgs(
            val type: KNDrupalWidgetCarouselTypeEnum,
            val lobbyID: KNLobbyIdEnum
    )
}
