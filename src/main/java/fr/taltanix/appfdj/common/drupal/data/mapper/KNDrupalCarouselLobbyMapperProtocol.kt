package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNCarousel
import fr.taltanix.appfdj.common.core.data.common.api.KNEdito
import fr.taltanix.appfdj.common.core.data.common.mapper.KNMapperProtocol
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.drupal.data.KNDrupalMapperException
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

/**
 * Contract for mapping one lobby carousel item into its proxy. Mapping errors come back as a
 * failed KNResult carrying a KNLobbyException rather than being thrown.
 */
interface KNDrupalCarouselLobbyMapperProtocol : KNMapperProtocol {

    /**
     * Mapping d'un lobby (carousel type liste, et item de carousel) vers le proxy associé
     * @param carouselItem l'item encodé dans le carrousel
     * @param carouselItemContent le détail de l’item encodé (le contenu => KNEdito)
     * @param sliceName nom de la slice, utilisé pour le tracking
     * @return the proxy response wrapped in [KNResult]
     */
    fun toCarouselLobbyProxy(
        carouselItem: KNCarousel,
        carouselItemContent: KNEdito,
        sliceName: String?
    ): KNResult<KNDrupalCarouselItemProxy.KNDrupalLobbyProxy, KNDrupalMapperException.KNCarouselException.KNLobbyException>

}
