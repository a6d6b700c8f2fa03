package fr.taltanix.appfdj.common.lobby.data.mapper.bingo

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSectionProxy

/**
 * Interface pour la Classe responsable de la mise en forme des filtres de mise
 */
interface KNBingoLobbyRefineBetFactoryProtocol {

    /**
     * revoie une liste de filtres de mise trié par sous sections
     */
    fun getBingoLobbyRefineBetFilters(games: List<KNDrupalCarouselItemProxy.KNDrupalGameProxy>): KNLobbyRefineFilterSectionProxy
}
