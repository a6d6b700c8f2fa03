/*
 * Contract for mapping a KNGame into a carousel game proxy. One overload needs only the game
 * content. The other also takes the carousel type, the carousel item and an optional slice name
 * used for tracking.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNCarousel
import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselTypeEnum

interface KNDrupalCarouselRTGGameMapperProtocol {
    fun toCarouselRTGGameProxy(carouselItemContent: KNGame): KNDrupalCarouselItemProxy.KNDrupalGameProxy

    fun toCarouselRTGGameProxy(
        carouselType: KNDrupalCarouselTypeEnum,
        carouselItem: KNCarousel,
        carouselItemContent: KNGame,
        sliceName: String?
    ): KNDrupalCarouselItemProxy.KNDrupalGameProxy
}
