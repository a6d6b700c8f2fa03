package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNCarousel
import fr.taltanix.appfdj.common.core.data.common.api.KNEdito
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy

/**
 * Mapper for KNCarousel data
 */
interface KNDrupalCarouselFreeMapperProtocol {

    /**
     * Build a [KNDrupalCarouselItemProxy.KNDrupalFreeProxy] with drupal API [carouselItem] and [carouselItemContent]
     * @param [carouselItem] drupal data
     * @param [carouselItemContent] drupal data
     * @param [sliceName] drupal slice name
     * @return [KNDrupalCarouselItemProxy.KNDrupalFreeProxy] for drupal vertical carousel
     */
    fun toCarouselFreeProxy(
        carouselItem: KNCarousel,
        carouselItemContent: KNEdito,
        sliceName: String?
    ): KNDrupalCarouselItemProxy.KNDrupalFreeProxy

}
