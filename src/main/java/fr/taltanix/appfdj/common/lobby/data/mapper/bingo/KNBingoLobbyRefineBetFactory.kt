/*
 * Builds the bingo bet section. Each Drupal carousel entry is unwrapped to its core game, then
 * every bet filter enum entry, in declaration order, goes through the shared
 * getLobbyRefineBetFilters extension.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper.bingo

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.lobby.data.mapper.getLobbyRefineBetFilters
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSectionProxy

/**
 * Classe usine responsable de la mise ne forme des filtres de mises
 */
class KNBingoLobbyRefineBetFactory : KNBingoLobbyRefineBetFactoryProtocol {

    override fun getBingoLobbyRefineBetFilters(
        games: List<KNDrupalCarouselItemProxy.KNDrupalGameProxy>
    ): KNLobbyRefineFilterSectionProxy = KNBingoLobbyRefineBetFiltersEnum.values().toList().getLobbyRefineBetFilters(
        games = games.map { it.game }
    )
}
