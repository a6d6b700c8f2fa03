/*
 * Declares the contract for a worker that edits the filter and sort state held in a refine proxy.
 * Each operation hands its outcome to a callback supplied by the caller instead of returning it,
 * and validateSelection reports a list of strings together with the carousel type.
 */
package fr.taltanix.appfdj.common.lobby.worker

import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSubSectionProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineSortProxy

/**
 * Définition des services pour le worker de filtrage et de tri.
 *
 */
interface KNLobbyRefineWorkerProtocol : KNWorkerProtocol {

    // -- Fonctions -------------------------------------------------------------------------------

    fun init(init: (KNLobbyRefineProxy) -> Unit)

    fun filter(filterProxy: KNLobbyRefineFilterSubSectionProxy, update: (KNLobbyRefineProxy) -> Unit)

    fun sort(sortProxy: KNLobbyRefineSortProxy, update: (KNLobbyRefineProxy) -> Unit)

    /**
     * Only the direction is passed here; the sort criterion itself is chosen separately through
     * sort.
     */
    fun sortOrder(ascending: Boolean, update: (KNLobbyRefineProxy) -> Unit)

    fun reset(update: (KNLobbyRefineProxy) -> Unit)

    // Action d'enregistrement de la sélection de catégories de jeux
    fun validateSelection(update: (List<String>, KNDrupalWidgetCarouselTypeEnum) -> Unit)
}
