/*
 * Defines the contract for turning a carousel game into a carousel game proxy. One method takes a
 * carousel item whose link can override routing; the other serves a widget that has no such item.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNCarousel
import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

interface KNDrupalCarouselInstantGameMapperProtocol {

    fun toCarouselGameProxy(carouselItem: KNCarousel,carouselItemContent: KNGame, sliceName: String?, roomDetails:List<KNRoomDetails> ): KNDrupalCarouselItemProxy.KNDrupalGameProxy
    fun toCarouselWidgetGameProxy(sliceName: String?, carouselItemContent: KNGame, roomDetails: List<KNRoomDetails>): KNDrupalCarouselItemProxy.KNDrupalGameProxy
}
