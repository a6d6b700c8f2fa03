package fr.taltanix.appfdj.common.lobby.data.mapper.bingo

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy.KNDrupalGameProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy

/**
 * Interface pour la classe responsable de la mise ne forme de toute les donnée de [KNLobbyRefineProxy]
 */
interface KNBingoLobbyRefineMapperProtocol {
    /**
     * Builds the refine proxy (game count, sorts, filters) from the given games.
     */
    fun toBingoLobbyRefineProxy(games: List<KNDrupalGameProxy>): KNLobbyRefineProxy
}
